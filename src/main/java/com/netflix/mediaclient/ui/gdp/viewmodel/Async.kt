package com.netflix.mediaclient.ui.gdp.viewmodel

// The state of a load: not started, running, failed, or done with its value.
sealed class Async<out T> {
    open operator fun invoke(): T? = null

    object Uninitialized : Async<Nothing>()

    class Loading : Async<Nothing>()

    class Fail(val error: Throwable) : Async<Nothing>()

    class Success<out T>(val value: T) : Async<T>() {
        override operator fun invoke(): T = value
    }
}
