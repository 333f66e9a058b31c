package json

/** The web bridge's name for the JSON object of this package. */
typealias JsonObject = JsonObject2
