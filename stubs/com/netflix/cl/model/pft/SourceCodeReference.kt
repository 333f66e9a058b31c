// Stand-in for the client event logging library's reference to the code a test run is built from.
package com.netflix.cl.model.pft

import com.netflix.cl.model.JsonSerializer
import org.json.JSONObject

data class SourceCodeReference(val repository: String?, val path: String?, val version: String?) : JsonSerializer {
    override fun toJSONObject(): JSONObject = JSONObject()
        .put("type", "SourceCodeReference")
        .put("repository", repository)
        .put("path", path)
        .put("version", version)
}

