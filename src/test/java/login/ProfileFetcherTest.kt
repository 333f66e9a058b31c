package login

import app.graphql.types.ErrorCode
import app.graphql.types.ProfileKind
import app.ngp.graphql.AccessToken
import app.ngp.graphql.LocalizedString
import app.ngp.graphql.NgpAuthenticatedUser
import app.ngp.graphql.NgpProfileSwitch
import app.ngp.graphql.OnNGPProfileSwitchFailure
import app.ngp.graphql.OnNGPProfileSwitchSuccess
import app.ngp.graphql.Profile
import app.ngp.graphql.ProfileSwitchData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Profile selection asks the server to switch profiles; here the server's parsed answer is fed to the project's mapping. */
@RunWith(RobolectricTestRunner::class)
class ProfileFetcherTest {
    private fun switched(profileId: String) = ProfileFetcher.fromResponse(ProfileSwitchData(NgpProfileSwitch(
        ProfileKind.profileSwitchSuccess.type.name,
        OnNGPProfileSwitchSuccess(AccessToken("token-1"), Profile(profileId), NgpAuthenticatedUser("gamer-1")), null)))

    @Test
    fun aSwitchCarriesThePlayersIdAndTokenAndARefusalOrAMissingProfileIsAnError() {
        val ok = switched("player-1")
        assertTrue(ok.status.isSucceeded())
        assertEquals(PlayerProfileInfo("gamer-1", "token-1", "player-1"), ok.profileInfo)

        assertFalse(switched("").status.isSucceeded())
        val refused = ProfileFetcher.fromResponse(ProfileSwitchData(NgpProfileSwitch("NGPProfileSwitchFailure", null,
            OnNGPProfileSwitchFailure(ErrorCode.UNKNOWN__, LocalizedString("Wrong PIN")))))
        assertFalse(refused.status.isSucceeded())
        assertNull(refused.profileInfo)
        assertEquals("Wrong PIN", refused.status.getMessage())
    }
}
