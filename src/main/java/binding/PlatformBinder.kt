package binding

import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.GameAppContext

/** Binds the game to the platform: starts the platform's agents once the game's context is set. */
class PlatformBinder(val gameAppContext: GameAppContext, val platform: NetflixPlatform) {
    init {
        platform.start()
    }
}
