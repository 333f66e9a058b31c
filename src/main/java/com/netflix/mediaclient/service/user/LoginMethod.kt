package com.netflix.mediaclient.service.user

/** How a sign-in was started; a headless one comes from a debug broadcast. */
enum class LoginMethod { HEADLESS }
