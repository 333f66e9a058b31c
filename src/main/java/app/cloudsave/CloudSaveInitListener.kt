package app.cloudsave

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

import account.sync.AgentListener

import app.cloudsavequeue.QueueWorkerListener

import cloudsave.CloudSaveHolder

import kotlinx.coroutines.launch

class CloudSaveInitListener(private val session: CloudSaveSession) : AgentListener {
  /**
   * Only logs here. session.userAgent stays null, so checkStatus keeps returning
   * ERROR_PLATFORM_NOT_INITIALIZED.
   */
  override fun onInitializationFailed(status: Status) {
    Log.error("nf_zenvadex", "onInitializationFailed $status")
  }

  override fun onInitialized(userAgent: UserAgent) {
    Log.debug("nf_zenvadex", "onInitialized")
    // Once this is set, checkStatus stops reporting that the platform is not initialized.
    session.userAgent = userAgent
    val repository = session.repository
    val config = session.database
    repository.userAgent = userAgent
    repository.config = config
    repository.client.initialize(userAgent, config)
    val worker = repository.worker
    val queueDao = repository.queueDao
    val api = repository.syncApi
    // The worker gets its agent, queue DAO and sync API before start() runs.
    worker.userAgent = userAgent
    worker.queueDao = queueDao
    worker.syncApi = api
    val queueWorkerListener = QueueWorkerListener(worker)
    // The listener is registered on the same agent just assigned to the worker.
    worker.userAgent.addListener(queueWorkerListener)
    worker.start("onPlatformInit")
    Log.debug("nf_zenvadex", "onInitialized done ")
    // Runs on the session's IO scope after the worker has started. SupervisorJob keeps a failure
    // here from cancelling sibling jobs.
    session.scope.launch {
      CloudSaveHolder.client.deleteSlots(profile = null, config = session.database)
    }
  }
}
