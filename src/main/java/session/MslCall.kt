package session

import app.identity.ResponseData
import java.util.concurrent.Future
import transport.HttpRequestContext

/** One message exchange in flight: the connection it goes out on and the response to come. */
class MslCall {
    var requestContext: HttpRequestContext? = null
    var future: Future<ResponseData>? = null
}
