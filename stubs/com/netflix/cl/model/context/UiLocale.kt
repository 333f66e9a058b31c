// Stand-in for the client event logging library's context naming the language the screens use.
package com.netflix.cl.model.context

data class UiLocale(val locale: String?)
