package transport

import app.identity.ResponseData
import session.MslCall

/** Reads the response of a message exchange. */
interface ResponseReader {
    fun read(call: MslCall): ResponseData
}
