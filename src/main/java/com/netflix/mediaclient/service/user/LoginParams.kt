package com.netflix.mediaclient.service.user

/** What a sign-in sends to the platform's server: the account's credentials, the optional challenge answers, and how it was started. */
data class LoginParams(
    val userId: String,
    val password: String,
    val recaptchaToken: String?,
    val recaptchaAction: String?,
    val rememberMe: Boolean,
    val attempt: Int,
    val countryCode: String?,
    val phoneNumber: String?,
    val loginMethod: LoginMethod,
)
