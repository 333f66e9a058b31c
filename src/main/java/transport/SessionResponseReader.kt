package transport

import app.identity.ResponseData
import app.session.AbstractSession
import java.io.IOException
import java.util.concurrent.ExecutionException
import session.MslCall

/** Waits for the session's exchange to finish and hands back its response. */
class SessionResponseReader(val session: AbstractSession) : ResponseReader {
    override fun read(call: MslCall): ResponseData {
        val future = call.future ?: throw IOException("No exchange was started")
        return try {
            future.get()
        } catch (e: ExecutionException) {
            throw e.cause as? IOException ?: IOException(e.cause)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw IOException(e)
        }
    }
}
