package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import encoding.CryptoContext

/** The credentials a request sends for one named profile of the signed-in account. */
class ProfileCredentialRegistry(private val profileGuid: String?) : MSLUserCredentialRegistry {
    override fun getUserId(): String? = profileGuid

    override fun getCryptoContext(): CryptoContext = CryptoContext()
}
