package app.cloudsavequeue

/** The kinds of cloud-save operation that the request queue holds. */
enum class OperationType {
    DELETE,
    READ,
    WRITE,
    RESOLVE_KEEP_REMOTE,
    RESOLVE_KEEP_LOCAL,
}
