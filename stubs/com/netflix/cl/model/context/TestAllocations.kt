// Stand-in for the client event logging library's context holding the device's test allocations.
package com.netflix.cl.model.context

import com.netflix.cl.model.JsonSerializer
import org.json.JSONObject

data class TestAllocations(val allocations: JSONObject?) : JsonSerializer {
    override fun toJSONObject(): JSONObject = JSONObject()
        .put("type", "TestAllocations")
        .put("allocations", allocations)
}

