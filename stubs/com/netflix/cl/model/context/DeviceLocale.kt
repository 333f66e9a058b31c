// Stand-in for the client event logging library's context naming the device's language.
package com.netflix.cl.model.context

data class DeviceLocale(val locale: String?)
