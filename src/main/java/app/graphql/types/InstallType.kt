package app.graphql.types

/** How the app came to this run: first install, an update since the last run, or neither. */
enum class InstallType {
    NEW_INSTALL,
    APP_UPDATED,
    NORMAL,
}
