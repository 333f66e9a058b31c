package perf

import android.content.Context
import android.net.TrafficStats
import android.os.Process
import app.tracing.ListenerFactory
import metrics.MeasurementHandler
import metrics.MeasurementKind

/** Bytes that the app received and sent since the previous sample. */
class NetworkMeasurement(
    val context: Context,
    listenerFactory: ListenerFactory,
    handler: MeasurementHandler,
    timeoutMillis: Long,
) : Measurement(MeasurementKind.NETWORK, listenerFactory, handler, timeoutMillis) {
    private var last = total()

    private fun total(): Long {
        val uid = Process.myUid()
        val rx = TrafficStats.getUidRxBytes(uid)
        val tx = TrafficStats.getUidTxBytes(uid)
        return if (rx < 0 || tx < 0) -1 else rx + tx
    }

    override fun start() {
        last = total()
        super.start()
    }

    override fun read(): Double? {
        val now = total()
        if (now < 0 || last < 0) return null
        val used = now - last
        last = now
        return used.toDouble()
    }
}
