package app.sheet

import app.social.db.SocialAction

/** The key of a sheet's action loading states: the social action that is running. */
typealias LoMoId = SocialAction
