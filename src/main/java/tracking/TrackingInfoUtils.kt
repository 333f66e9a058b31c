package tracking

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

object TrackingInfoUtils {
    // The same tracking info with the click source added to what it logs; without a source it is unchanged.
    fun withClickSource(info: TrackingInfo, clickSource: String?): TrackingInfo? {
        if (clickSource == null) return info
        return object : TrackingInfo {
            override fun toJSONObject(): JSONObject = JSONObject(info.toJSONObject().toString()).put("clickSource", clickSource)
        }
    }
}
