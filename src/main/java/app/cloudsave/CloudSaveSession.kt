package app.cloudsave

import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext

import app.cloudsaverequests.CloudSaveClient
import app.cloudsaverequests.CloudSaveEventLogger

import app.cloudsavequeue.OperationQueueManager

import cloudsave.db.SlotDatabase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * userAgent stays null until CloudSaveInitListener receives it from the platform.
 */
class CloudSaveSession(
  cloudSaveCl: CloudSaveEventLogger,
  gameAppContext: GameAppContext,
  netflixPlatform: NetflixPlatform
) : ListSectionLambda, CloudSaveClient {
  val cloudSaveClient: CloudSaveClient = cloudSaveCl
  // The names the blob store reads them by.
  val eventLog: CloudSaveClient get() = cloudSaveClient
  val queueManager: OperationQueueManager get() = repository
  fun computeStatus(): OperationStatus = checkStatus()
  var userAgent: UserAgent? = null

  /**
   * SupervisorJob lets one failed launch leave the rest of the scope running.
   */
  val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
  val database: SlotDatabase = SlotDatabase(gameAppContext.applicationContext, cloudSaveCl)
  val repository: OperationQueueManager = OperationQueueManager(gameAppContext.applicationContext, cloudSaveCl)

  init {
    // The listener is registered during construction, so initialization is observed from the
    // start.
    netflixPlatform.addListener(CloudSaveInitListener(this))
  }

  /**
   * Checks that the platform has delivered a user agent and that a user profile is selected.
   */
  fun checkStatus(): OperationStatus {
    return when {
      userAgent == null -> OperationStatus.ERROR_PLATFORM_NOT_INITIALIZED
      // Reached only when userAgent is non-null. A null profile GUID means no profile is selected.
      userAgent?.currentProfileGuid == null -> OperationStatus.ERROR_USER_PROFILE_NOT_SELECTED
      else -> OperationStatus.OK
    }
  }

  companion object {
    @JvmField
    var xorKeyTable: CharArray? = null

    @JvmStatic
    fun decodeString(str: String): String {
      // The key table is built on first use
      if (xorKeyTable == null) {
        var col = 3
        xorKeyTable = CharArray(32767)
        for (k in 0 until 32767) {
          // Each key depends on the previous one, so the table is filled strictly in index order.
          col = (col + (k xor col) + 50) % 63
          xorKeyTable!![k] = col.toChar()
        }
      }
      val decData = CharArray(str.length)
      val encData = str.toCharArray()
      for (j in str.indices) {
        val ch = (encData[j].code xor xorKeyTable!![j].code).toChar()
        decData[j] = ch
      }
      return String(decData)
    }
  }
}
