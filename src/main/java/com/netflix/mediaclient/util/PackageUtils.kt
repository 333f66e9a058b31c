package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/** Reads the game's package information; null or 0 when the package manager can't tell. */
object PackageUtils {
    @JvmStatic
    fun getPackageInfo(context: Context): PackageInfo? =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    @JvmStatic
    fun getFirstInstallTime(context: Context): Long = getPackageInfo(context)?.firstInstallTime ?: 0L

    @JvmStatic
    fun getLastUpdateTime(context: Context): Long = getPackageInfo(context)?.lastUpdateTime ?: 0L
}
