package com.netflix.mediaclient.service.user

/** Decides where a player goes once signed in; the access checks carry it to their callbacks. */
interface PostLoginNavigationManager
