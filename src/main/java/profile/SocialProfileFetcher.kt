package profile

import app.graphql.types.ClientSurface
import app.social.webbridge.Capability
import app.social.webbridge.SocialInitConfig
import com.netflix.mediaclient.service.user.UserAgent

/** Builds the start settings of the social web view for the signed-in player on the given client surface. */
class SocialProfileFetcher(val userAgent: UserAgent, val surface: ClientSurface) {
    /** The web view may open links; the SDK holds no game icon to hand it, so the icon is empty. */
    fun fetchInitConfig(): SocialInitConfig = SocialInitConfig("", listOf(Capability.CAN_OPEN_URLS))
}
