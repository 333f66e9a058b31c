package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.SelectProfileResult
import app.ngp.graphql.LoginConfigurationData
import com.netflix.mediaclient.ui.api.LoginResult
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    suspend fun fetchLoginConfig(): FetchLoginConfigResult

    suspend fun getProfilesList(): ProfilesResult

    fun loggedInsStatusFlow(): Flow<Boolean>

    suspend fun login(loginParams: LoginParams): Status

    suspend fun refreshProfiles(): Status

    suspend fun selectProfile(profileGuid: String, pin: String): SelectProfileResult

    data class FetchLoginConfigResult(val status: Status, val config: LoginConfigurationData?) {
        companion object {
            private var statusParamName = ""
            private var toStringPrefix = ""
            private var toStringSeparator = ""

            init {
                initStrings(false)
            }

            @JvmStatic
            fun initStrings(recurse: Boolean) {
                if (recurse) {
                    initStrings(false)
                }
                statusParamName = LoginResult.xorDecode("")
                toStringPrefix = LoginResult.xorDecode("")
                toStringSeparator = LoginResult.xorDecode("")
            }
        }

        override fun toString(): String {
            return "$toStringPrefix$status$toStringSeparator$config)"
        }
    }
}
