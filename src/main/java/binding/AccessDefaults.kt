package binding

/** The access service's default settings. */
class AccessDefaults
