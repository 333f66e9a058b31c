package com.netflix.nfgsdk.internal.cloudsave

/** Wraps a cloud-save failure so that its logged stack trace carries the operation's message. */
class CloudSaveException(message: String?, cause: Throwable?) : Exception(message, cause)
