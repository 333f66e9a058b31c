package com.netflix.mediaclient.service.user

import android.content.Context

/** Hands out the app's one [LocaleManager]. */
object DeviceLocaleManagerProvider {
    @Volatile
    private var instance: LocaleManager? = null

    @JvmStatic
    fun get(context: Context): LocaleManager =
        instance ?: synchronized(this) {
            instance ?: LocaleManager(context.applicationContext ?: context).also { instance = it }
        }
}
