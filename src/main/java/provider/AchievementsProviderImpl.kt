package provider

import android.content.Context
import app.lifecycle.AchievementsConfig
import app.lifecycle.AchievementsProvider
import auth.ITokenSource
import com.netflix.mediaclient.service.NetflixPlatform

/** The platform's achievements provider; [tokenSource] is what the GraphQL client authenticates with. */
class AchievementsProviderImpl(
    val context: Context,
    val platform: NetflixPlatform,
    val config: AchievementsConfig,
) : AchievementsProvider {
    @Volatile
    var tokenSource: ITokenSource? = null

    init {
        AchievementsProvider.current = this
    }
}
