package binding

import access.AccessEvents
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.nfgsdk.internal.GameAppContext

/** The game and the platform that the access service works against. */
class AccessPlatformBinding(val gameAppContext: GameAppContext, val platform: NetflixPlatform) {
    /** The game's handlers of access events. */
    val accessEvents = AccessEvents()

    /** The game's UI, which shows and hides the access (menu) button. */
    val menuButtonController: SdkUiApi
        get() = gameAppContext.getSdkUi()

    /** The game's UI, which resets the menus. */
    val menus: SdkUiApi
        get() = gameAppContext.getSdkUi()
}
