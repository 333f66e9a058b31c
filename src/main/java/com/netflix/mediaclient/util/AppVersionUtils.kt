package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/** The host app's version, as its package declares it; null when it cannot be read. */
object AppVersionUtils {
    @JvmStatic
    fun getVersionCode(context: Context): String? = packageInfo(context)?.let {
        if (Build.VERSION.SDK_INT >= 28) it.longVersionCode.toString() else @Suppress("DEPRECATION") it.versionCode.toString()
    }

    @JvmStatic
    fun getVersionName(context: Context): String? = packageInfo(context)?.versionName

    private fun packageInfo(context: Context) = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
