/*
 * Holds the log and error-message strings used by GraphQlDataSource.fetch, each filled by
 * GraphQlDataSource.decrypt when the object is first accessed.
 */
package app.data2

internal data object GraphQlFetchJob {
    internal lateinit var extensionKey: String
    internal lateinit var stateMessage: String
    internal lateinit var statusPrefix: String
    internal lateinit var causeSeparator: String
    internal lateinit var logTag: String
    internal lateinit var extensionValue: String
    internal lateinit var errorPrefix: String

    init {
        initStrings(false)
    }

    /**
     * With again set, the nested call fills the fields once and the assignments below fill them
     * again; every field is assigned on each pass, so no lateinit read after init fails.
     */
    internal fun initStrings(again: Boolean) {
        if (again) {
            initStrings(false)
        }
        logTag = GraphQlDataSource.decrypt("")
        causeSeparator = GraphQlDataSource.decrypt("")
        extensionKey = GraphQlDataSource.decrypt("")
        errorPrefix = GraphQlDataSource.decrypt("")
        statusPrefix = GraphQlDataSource.decrypt("")
        stateMessage = GraphQlDataSource.decrypt("")
        extensionValue = GraphQlDataSource.decrypt("")
    }
}
