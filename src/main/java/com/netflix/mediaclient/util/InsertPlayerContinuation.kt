package com.netflix.mediaclient.util

import java.io.File

/** File-system helpers of the disk cache. */
object InsertPlayerContinuation {
    /** The bytes still free for the app on the file system that holds [dir]. */
    @JvmStatic
    fun getAvailableBytes(dir: File): Long = dir.usableSpace
}
