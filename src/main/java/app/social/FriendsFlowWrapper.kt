package app.social

import app.social2.SocialPlayer

/** One emission of the incoming-invites flow: the players who invited the current player. */
class FriendsFlowWrapper(val players: List<SocialPlayer>)
