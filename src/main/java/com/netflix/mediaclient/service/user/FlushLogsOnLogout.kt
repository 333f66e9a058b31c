/*
 * On logout, reinitialises the EventScheduler held in the user agent's eventFlusher, logging any
 * failure and catching every Throwable so that no exception escapes to the caller.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import app.diagnostics.EventScheduler

private fun initStrings(rerun: Boolean) {
    if (rerun) {
        initStrings(false);
    }
    logTag = vex("");
    illegalStateMessage = vex("");
    logErrorMessage = vex("");
}

/**
 * Evaluated when the file's top-level properties are initialized, so the lateinit strings are set
 * before flushLogsOnLogout reads them; the value itself is Unit.
 */
private val stringsInitialized = initStrings(false);

private lateinit var logTag: String;
private lateinit var illegalStateMessage: String;
private lateinit var logErrorMessage: String;

internal suspend fun flushLogsOnLogout(owner: UserAgentImpl) {
    // A value that is not an EventScheduler makes the cast throw ClassCastException, which is
    // caught and logged below just as a failure inside reinit is.
    try {
        (owner.eventFlusher.value as EventScheduler).reinit()
    } catch (e: Throwable) {
        Log.error(logTag, e, logErrorMessage)
    }
}
