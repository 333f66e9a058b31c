package app.deviceid

import android.media.MediaDrm
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.UUID

/** A plain stand-in for the Widevine device (Robolectric has none): it supports the scheme, opens
 * sessions and reports a fixed system id and device id. */
@Implements(MediaDrm::class)
class WidevineStandIn {
    companion object {
        @JvmStatic
        @Implementation
        fun isCryptoSchemeSupported(uuid: UUID): Boolean = true
    }

    @Implementation
    fun openSession(): ByteArray = byteArrayOf(1)

    @Implementation
    fun getPropertyString(name: String): String = "4464"

    @Implementation
    fun getPropertyByteArray(name: String): ByteArray = "stand-in-device".toByteArray()
}
