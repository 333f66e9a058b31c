package com.netflix.games

/** The result that the SDK hands back to the game: data, or an error. */
class NetflixResult<out T> private constructor(val data: T?, val error: Error?) {
    val isSuccess: Boolean
        get() = error == null

    override fun toString(): String = if (error != null) "NetflixResult(error=$error)" else "NetflixResult(data=$data)"

    companion object {
        @JvmStatic
        fun <T> withData(data: T?): NetflixResult<T> = NetflixResult(data, null)

        @JvmStatic
        @JvmOverloads
        fun <T> withError(code: Int, message: String? = null): NetflixResult<T> = NetflixResult(null, Error(code, message))

        @JvmStatic
        fun <T> withError(error: Error): NetflixResult<T> = NetflixResult(null, error)
    }
}
