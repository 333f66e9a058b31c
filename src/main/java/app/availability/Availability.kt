package app.availability

/** Whether a service's data can be used for the current profile. */
enum class Availability { UNKNOWN, AVAILABLE, NOT_AVAILABLE }
