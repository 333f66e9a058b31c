package com.netflix.mediaclient.service.user

import android.content.Context

/** The store of the profile manager's state, kept with the app's context. */
class ResolveStatusContinuation(val context: Context)
