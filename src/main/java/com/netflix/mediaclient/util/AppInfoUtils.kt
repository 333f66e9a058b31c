package com.netflix.mediaclient.util

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** The game's own package information. */
object AppInfoUtils {
    @JvmStatic
    fun getVersionCode(context: Context): Long =
        PackageUtils.getPackageInfo(context)?.let { PackageInfoCompat.getLongVersionCode(it) } ?: 0L
}
