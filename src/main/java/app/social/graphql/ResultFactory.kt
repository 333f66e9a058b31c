package app.social.graphql

/** Result builders of the social operations, under the names their callers use. */
object ResultFactory {
    @JvmField
    val socialResults = SocialResults

    fun failure(code: Int, message: String?) = SocialResults.failure(code, message)

    fun success(id: String) = SocialResults.success(id)
}

typealias SocialOperationResults = SocialResults
