package auth

/** Supplies the token that the GraphQL client's requests carry; null while there is none. */
interface ITokenSource {
    fun getToken(): String?
}
