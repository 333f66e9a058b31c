package app.flow

import app.model.QueueManager
import app.social.EchoManager
import app.subscription.BaseNode
import app.subscription.EchoHandler
import app.subscription.Provider
import app.subscription.Topic
import app.subscription.TopicError
import app.subscription.TopicId
import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Flow of incoming messages - status and messages.
 * Async, using coroutines.
 */
class RequestDispatcher(
    svc: AgentClient,
    subValue: ConfigValue,
    val scope: CoroutineScope
): ChangeListener {
    /**
     * Shared tag used by every dispatcher for its log lines.
     */
    companion object {
        @JvmField
        val logger = LogTag()
    }

    var handler: EchoHandler? = null

    /**
     * Gets this before the properties below are initialised, so QueueManager must not call back
     * into this object from its constructor.
     */
    val connection = QueueManager(svc, subValue, this)

    // Map of topic hash codes to current requests
    val pendingRequests = ConcurrentHashMap<Int, SessionFlow>()


    /**
     * Has no replay, so values emitted while nothing collects are lost.
     */
    val stateFlow = MutableSharedFlow<BaseNode>()
    val stateFlowView = stateFlow

    val messageFlow = MutableSharedFlow<Any>()
    val messageFlowView = messageFlow

    /**
     * Change monitor overrides
     */
    override fun dispatch(sub: Provider<Topic>) {
        // Find a matching request and emit
        val request = pendingRequests[sub.get().hashCode()]
        // A pending request takes priority; otherwise the handler is used, but only while
        // EchoManager is available, and otherwise the topic is logged.
        if(request!=null) {
            // Emitting can suspend until collectors take the value, so it runs in scope instead of
            // blocking the caller.
            scope.launch {
                EmitAndDispatch(request, sub, this@RequestDispatcher)
            }
        }
        else if(EchoManager.isAvailable()) {
            handler?.dispatch(sub)
        }
        else {
            val errMessage = App.b64(UnityPlayerActivity.adjustValue("30132F61190439693127222B246C31362A3F0D252B2F21343D3D65302E2D723F0A2C04165728030E0E0E1608174C15061E500A281C01164C")) +
                    sub.get()
            if(errMessage == null) {
                Log.error(logger.logTag, App.b64(UnityPlayerActivity.adjustValue("1A0F272D")))
            } else {
                Log.error(logger.logTag, errMessage)
            }
        }
    }

    /**
     * Unregister an ID and subscription
     */
    @Synchronized
    fun unregister(
        sub: Topic
    ) {
        // Keyed by hashCode, so topics with equal hash codes share one entry. The job is cancelled
        // before the connection drops the request.
        pendingRequests.remove(sub.hashCode())?.job?.cancel()
        connection.removeRequest(sub)
    }

    // Emits the topic's status on the state flow
    fun emitStatus(
        sub: Topic,
        subId: Boolean
    ) {
        // Launched because emit may suspend. True emits TopicId; false emits TopicError with the
        // shared fallback reason.
        scope.launch {
            stateFlow.emit(
                if(subId) TopicId(sub.name)
                else TopicError(sub.name, ConnectionStateEmitter.fallbackReason)
            )
        }
    }

    fun setOnline(
        online: Boolean
    ) {
        scope.launch {
            // Launched in scope, so this returns before the state is emitted.
            EmitStateCoroutine(online, this@RequestDispatcher)
        }
    }
}
