package achievements

/** The network's implementation under the name the syncer requires. */
typealias AchievementNetworkImpl = StringDecoder
