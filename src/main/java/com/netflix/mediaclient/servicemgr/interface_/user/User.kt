package com.netflix.mediaclient.servicemgr.interface_.user

/** The account's user, whose profiles the player picks from. */
interface User {
    fun getUserGuid(): String
}
