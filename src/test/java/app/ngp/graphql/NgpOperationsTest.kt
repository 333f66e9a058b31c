package app.ngp.graphql

import app.graphql.types.SettingScope
import app.graphql.types.SettingVariables
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.composeJsonResponse
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NgpOperationsTest {

    @Test
    fun checkAccessResponseParsesAndVariablesSerialize() {
        val mutation = NgpCheckAccessMutation("ngp", null, "session")
        val json = """{"data":{"ngpCheckAccess":{"__typename":"NGPAccess","ngpTokenExpirationEpoch":12.5,
            "renewedAccessToken":{"token":"renewed"},"limits":{"__typename":"NGPLimits","ngpToken":"next"}}}}"""
        val data = mutation.parseJsonResponse(json).dataAssertNoErrors as NgpCheckAccessData
        val access = data.ngpCheckAccess!!.onNGPAccess!!
        assertNull(data.ngpCheckAccess!!.onNGPAccessDeniedError)
        assertEquals(12.5, access.ngpTokenExpirationEpoch!!, 0.0)
        assertEquals("renewed", access.renewedAccessToken!!.token)
        assertEquals("next", access.limits.limits!!.ngpToken)
        assertNull(access.limits.limitsExceededError)

        val writer = MapJsonWriter()
        writer.beginObject()
        mutation.serializeVariables(writer, CustomScalarAdapters.Empty)
        writer.endObject()
        assertEquals(mapOf("ngpToken" to "ngp", "gamerAccessToken" to null, "gameplaySessionId" to "session"), writer.root())
    }

    @Test
    fun readSlotResponseParsesAndVariablesSerialize() {
        val query = NgpProgressReadSlotQuery("slot-1")
        val json = """{"data":{"progressSlot":{"__typename":"NGPProgressSlot","slotClientId":"slot-1",
            "currentSnapshot":{"__typename":"NGPProgressSnapshot","snapshotId":"s9","encoded":{"base64":"AAE="},"timestamp":"2026-01-01T00:00:00Z"}}}}"""
        val slot = query.parseJsonResponse(json).dataAssertNoErrors.progressSlot!!.onNGPProgressSlot!!
        assertEquals("slot-1", slot.slotClientId)
        assertEquals("s9", slot.currentSnapshot.snapshot.snapshotId)
        assertEquals("AAE=", slot.currentSnapshot.snapshot.encoded!!.base64)

        val writer = MapJsonWriter()
        writer.beginObject()
        query.serializeVariables(writer, CustomScalarAdapters.Empty)
        writer.endObject()
        assertEquals(mapOf("slotName" to "slot-1"), writer.root())
    }

    @Test
    fun appGraphqlAdaptersReadResponsesAndWriteThemBack() {
        val query = LoginConfigurationQuery()
        val config = query.parseJsonResponse("""{"data":{"ngpLoginConfiguration":{"flowKey":"flow-1",
            "recaptchaConfiguration":null,"userLoginId":null,"password":null}}}""").dataAssertNoErrors
        assertEquals("flow-1", config.ngpLoginConfiguration!!.flowKey)
        assertEquals(config, query.roundTrip(config))

        val mutation = PrivacySettingUpdateMutation(SettingVariables("presence", SettingScope.FRIENDS))
        val update = mutation.parseJsonResponse("""{"data":{"privacySettingUpdate":
            {"__typename":"NGPPlayerPrivacy_UpdatePrivacySettingSuccess","setting":"presence"}}}""").dataAssertNoErrors
        assertEquals("presence", update.privacySettingUpdate!!.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess!!.setting)
        assertNull(update.privacySettingUpdate!!.onNGPPlayerPrivacy_UpdatePrivacySettingError)
        assertEquals(update, mutation.roundTrip(update))
    }

    private fun <D : Operation.Data> Operation<D>.roundTrip(data: D): D {
        val buffer = Buffer()
        composeJsonResponse(BufferedSinkJsonWriter(buffer), data)
        return parseJsonResponse(buffer.readUtf8()).dataAssertNoErrors
    }
}
