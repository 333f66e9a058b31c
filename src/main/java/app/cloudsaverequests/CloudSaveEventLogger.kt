package app.cloudsaverequests

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveReadRequest
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveWriteRequest
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveRequestStatus
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveException
import app.backend.GameSessionAgent
import app.cloudsave.OperationStatus
import cloudsave.CloudSaveClientProvider

/**
 * A [CloudSaveClient] that logs cloud save responses and failure events to the Cl Logger.
 */
class CloudSaveEventLogger(session: GameSessionAgent?) :
    CloudSaveClient {
    /**
     * The constructor only accepts a GameSessionAgent, so the cast back in getSession cannot fail.
     */
    private val session: GameSessionAgent? = session

    /** Get the current session ID from the session agent, or null when there is no session. */
    fun getSession(): String? {
        // This is null when there is no session agent, and otherwise whatever the agent reports.
        val sessionVal = session?.let { (it as GameSessionAgent).getSessionId() }
        return sessionVal
    }

    /** The session id under the name the blob store's write log reads it by. */
    fun clientContext(): String? = getSession()

    /**
     * Log a read response from the cloud save server to the Cl Logger.
     */
    fun logReadEvent(
        type: CloudSaveReadType,
        blobId: String?,
        fileName: String?,
        respCodeName: String,
        b64Data: String?,
    ) {
        // The data is decoded only to measure its raw size for dataLenBytes. The payload itself is
        // never logged.
        val bytes = CloudSaveClientProvider.codec.decode(b64Data)

        // A source of received marks a server reply, which keeps it apart from the sent events
        // that CloudSaveLogs logs for requests.
        Logger.logEvent(
            CloudSaveReadRequest(
                name = fileName,
                dataLenChars = b64Data?.let { it.length.toDouble() },
                respCode = respCodeName,
                dataLenBytes = bytes?.let { it.size.toDouble() },
                source = CloudSaveRequestStatus.received,
                type = type,
                id = blobId,
                sessionId = getSession(),
            ),
        )
    }

    /**
     * This is the write counterpart of logReadEvent. It fills the same fields, with a received
     * source and the server's code.
     */
    fun logWriteEvent(
        type: CloudSaveWriteType,
        blobId: String?,
        fileName: String?,
        respCodeName: String,
        b64Data: String?,
    ) {
        val bytes = CloudSaveClientProvider.codec.decode(b64Data)

        Logger.logEvent(
            CloudSaveWriteRequest(
                name = fileName,
                dataLenChars = b64Data?.let { it.length.toDouble() },
                respCode = respCodeName,
                dataLenBytes = bytes?.let { it.size.toDouble() },
                source = CloudSaveRequestStatus.received,
                type = type,
                id = blobId,
                sessionId = getSession(),
            ),
        )
    }

    /**
     * Reports a failed operation as a zenvaDex ErrorOccurred event tied to the current session.
     */
    fun logFailure(
        status: OperationStatus,
        throwable: Exception,
    ) {
        // Falls back to the status name, so the logged trace header is never empty.
        val message = throwable.message ?: status.name
        // The original exception is wrapped as the cause, so its own trace shows under "Caused
        // by". The code is the status code as a string.
        Logger.logEvent(
            ErrorOccurred(
                eventParams = null,
                errorType = ErrorType.zenvaDex,
                errorDetails = ErrorDetails(
                    errorName = status.name,
                    code = status.code.toString(),
                    errorUrl = null,
                    errorStacktrace = Log.getStackTraceString(
                        CloudSaveException(
                            message = message,
                            cause = throwable,
                        ),
                    ),
                    additionalProperties = null,
                ),
                sessionId = getSession(),
            ),
        )
    }
}
