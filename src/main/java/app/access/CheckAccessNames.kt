package app.access

import response.CheckAccessResponse

/** The access check's data source and callbacks name the check's response and its parts here. */
typealias EventSink = CheckAccessResponse

typealias ExistsQuery = CheckAccessResponse.SlotError

typealias AccessDeniedInfo = CheckAccessResponse.AccessError
