package app.cloudsave

/** The blob store's client: the session that holds the user agent, the event log and the queue. */
typealias DefaultCloudSaveClient = CloudSaveSession
