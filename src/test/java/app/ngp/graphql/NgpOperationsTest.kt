package app.ngp.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.api.variables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NgpOperationsTest {

    @Test
    fun queryAndMutationResponsesParseAndVariablesSerialize() {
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
        assertEquals(mapOf("ngpToken" to "ngp", "gamerAccessToken" to null, "gameplaySessionId" to "session"),
            mutation.variables(CustomScalarAdapters.Empty).valueMap)

        val query = NgpProgressReadSlotQuery("slot-1")
        val slot = query.parseJsonResponse("""{"data":{"progressSlot":{"__typename":"NGPProgressSlot","slotClientId":"slot-1",
            "currentSnapshot":{"__typename":"NGPProgressSnapshot","snapshotId":"s9","encoded":{"base64":"AAE="},"timestamp":"2026-01-01T00:00:00Z"}}}}""")
            .dataAssertNoErrors.progressSlot!!.onNGPProgressSlot!!
        assertEquals("slot-1", slot.slotClientId)
        assertEquals("s9", slot.currentSnapshot.snapshot.snapshotId)
        assertEquals("AAE=", slot.currentSnapshot.snapshot.encoded!!.base64)
        assertEquals(mapOf("slotName" to "slot-1"), query.variables(CustomScalarAdapters.Empty).valueMap)
    }
}
