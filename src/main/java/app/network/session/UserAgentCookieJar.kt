/*
 * Supplies OkHttp with at most one cookie per request. It looks up a named value in the stored
 * cookie string and, when one is found, sends it as a secure, HttpOnly cookie for a fixed domain
 * and the root path. Cookies arriving in responses are dropped, so the stored string is the only
 * source of what this jar sends.
 */
package app.network.session

import app.network.CookieUtils
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.StringUtils
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * OkHttp cookie jar that adds a single stored cookie, read through [CookieUtils],
 * to every request and ignores cookies sent in responses.
 */
class UserAgentCookieJar(private val userAgent: UserAgent) : CookieJar {

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookies = ArrayList<Cookie>()
        val cookieString = CookieUtils.getCookieString()

        // When the lookup yields nothing usable, the list stays empty and this jar adds no cookie
        // to the request.
        val cookieValue = CookieUtils.findCookieValue(cookieName, cookieString)
        if (!StringUtils.c(cookieValue)) {
            cookies.add(buildCookie(cookieName, cookieValue!!))
        }

        return cookies
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Response cookies are ignored.
    }

    /**
     * The cookie is built fresh on every request, so a change in the stored string takes effect on
     * the next call.
     */
    private fun buildCookie(name: String, value: String): Cookie {
        return Cookie.Builder()
            .domain(cookieDomain)
            .path("/")
            .name(name)
            .value(value)
            .httpOnly()
            .secure()
            .build()
    }

    companion object {
        private lateinit var cookieName:    String
        private lateinit var cookiesParamName:   String
        private lateinit var authCookies:    String
        private lateinit var preAuthCookies: String
        private lateinit var cookieDomain:     String

        fun initStrings(x: Boolean) {
            if (x) initStrings(false)
            cookieName    = DecodeContinuation.xorString("")
            cookiesParamName   = DecodeContinuation.xorString("")
            authCookies    = DecodeContinuation.xorString("")
            preAuthCookies = DecodeContinuation.xorString("")
            cookieDomain     = DecodeContinuation.xorString("")
        }

        init { initStrings(false) }
    }
}
