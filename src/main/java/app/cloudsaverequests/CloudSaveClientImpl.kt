package app.cloudsaverequests

/** The client under the name the save request casts it to for its session id. */
typealias CloudSaveClientImpl = CloudSaveEventLogger
