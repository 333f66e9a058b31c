package config

import app.deviceid.EndpointResolver

/** The configuration that names where a request's endpoint is. */
interface ServiceConfig {
    val endpointConfig: EndpointResolver
}
