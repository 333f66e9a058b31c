/*
 * Describes one measurement to build: its kind, the views it is bound to, a timeout in
 * milliseconds and its handler. PerformanceTracker turns each spec into a measurement and viewMap
 * entries.
 */
package app.tracing

import com.netflix.cl.model.AppView
import com.unity3d.player.UnityPlayerActivity
import metrics.MeasurementHandler
import metrics.MeasurementKind

data class TraceSpec(
    val type: MeasurementKind,
    val levels: List<AppView>,
    val timeoutMillis: Long,
    val handler: MeasurementHandler,
) {
    /**
     * Assembles the text from adjustValue pieces placed between the fields, ending with a
     * parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(UnityPlayerActivity.adjustValue("2D1F1F043E0415031D1C1D0C0F0D042A00061C190E122D0E09031B09051F001A08080B5A0D111D151B1302310B1E1550"))
            .append(type).append(UnityPlayerActivity.adjustValue("425008190D0D12161B011E1E5C")).append(levels)
            .append(UnityPlayerActivity.adjustValue("4250040F1A04151313023D1E5C")).append(timeoutMillis)
            .append(UnityPlayerActivity.adjustValue("425001081D15020B171C4D")).append(handler).append(')').toString()
    }
}
