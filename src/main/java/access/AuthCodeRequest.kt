package access

/** A player auth-code request as its fetcher sees it: where the fetch reports its errors. */
interface AuthCodeRequest {
    fun logError(httpStatusCode: Int, errorBody: String?, errorCode: String?)
}
