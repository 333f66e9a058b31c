package binding

import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.GameAppContext

/** The game and the platform that the access service works against. */
class AccessPlatformBinding(val gameAppContext: GameAppContext, val platform: NetflixPlatform)
