/*
 * Holds three strings in its companion object, filled from StatusFetchJob.decryptString when the
 * companion first loads. ProfileStatusFetcher reads logPrefix and logTag when it logs a failed
 * fetch.
 */
package com.netflix.mediaclient.service.msg

internal class ProfileStatusFetchJob {
    companion object {
        private lateinit var decodedMessage: String
        lateinit var logPrefix: String
        lateinit var logTag: String
        init {
            initStrings(false)
        }
        @JvmStatic
        fun initStrings(z: Boolean) {
            if (z) {
                initStrings(false)
            }
            logPrefix = StatusFetchJob.decryptString("")
            logTag = StatusFetchJob.decryptString("")
            decodedMessage = StatusFetchJob.decryptString("")
        }
    }
}
