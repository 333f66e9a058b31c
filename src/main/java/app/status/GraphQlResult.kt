package app.status

import com.netflix.mediaclient.StatusCode

/** The outcome of a status fetch: its code, and the detail and cause it carries, if any. */
interface GraphQlResult {
    val statusCode: StatusCode
    val detail: String?
    val cause: String?
}
