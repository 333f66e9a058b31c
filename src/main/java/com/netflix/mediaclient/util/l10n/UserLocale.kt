package com.netflix.mediaclient.util.l10n

import android.content.Context
import java.util.Locale

/** A language the user can pick: a language code, an optional country and the name it is shown by. */
class UserLocale(val language: String, val country: String?, val displayName: String?) {

    /** Parses a language tag such as "en-US" (an underscore separates as well). */
    constructor(tag: String) : this(
        tag.split('-', '_')[0].lowercase(Locale.ROOT),
        tag.split('-', '_').getOrNull(1)?.uppercase(Locale.ROOT),
        null
    )

    val languageTag: String
        get() = if (country.isNullOrEmpty()) language else "$language-$country"

    /** The tag stored in the preferences, read back by the tag constructor. */
    @JvmField
    val localeString: String = languageTag

    fun matchesLanguage(other: UserLocale?): Boolean = other != null && language == other.language

    override fun equals(other: Any?): Boolean =
        other is UserLocale && language == other.language && (country ?: "") == (other.country ?: "")

    override fun hashCode(): Int = 31 * language.hashCode() + (country ?: "").hashCode()

    override fun toString(): String = languageTag

    companion object {
        /** The languages the device's settings list, first the preferred one. */
        @JvmStatic
        fun getSystemLocales(context: Context): String =
            context.resources.configuration.locales.toLanguageTags()
    }
}
