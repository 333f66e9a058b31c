package app.lifecycle2

/** The status a message-layer error response maps to (see DeviceIdStatuses.MSL_ERROR_*). */
typealias MslStatus = NullMessageStatusError
