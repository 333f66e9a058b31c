package app.achievements

/** The sync helpers under the name the syncer uses. */
typealias SyncUtils2 = SyncUtils
