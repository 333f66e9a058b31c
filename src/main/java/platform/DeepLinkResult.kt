package platform

import com.netflix.games.NetflixResult

/** A result handed back to the game through a service's deep-link support. */
typealias DeepLinkResult = NetflixResult<*>
