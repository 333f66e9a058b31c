// Stand-in for the client event logging library's test run session.
package com.netflix.cl.model.event.session.action.pft

import com.netflix.cl.model.JsonSerializer
import com.netflix.cl.model.pft.RunType
import com.netflix.cl.model.pft.SourceCodeReference
import org.json.JSONObject

data class RunTest(
    val name: String?,
    val runType: RunType?,
    val sourceCodeReference: SourceCodeReference?,
    val buildId: String?,
    val testId: String?,
    val runId: String?,
    val runToken: String?,
    val properties: Any?,
) : JsonSerializer {
    override fun toJSONObject(): JSONObject = JSONObject()
        .put("type", "RunTest")
        .put("name", name)
        .put("runType", runType?.name)
        .put("sourceCodeReference", sourceCodeReference?.toJSONObject())
        .put("buildId", buildId)
        .put("testId", testId)
        .put("runId", runId)
        .put("runToken", runToken)
        .put("properties", properties)
}

