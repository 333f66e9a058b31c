package app.analytics

import app.codec.StringDecoder

/** The leaderboard client's analytics sink, as the leaderboard event notifiers name it. */
typealias LeaderboardAnalyticsImpl = StringDecoder
