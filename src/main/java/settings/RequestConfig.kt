package settings

/** The request agent's network settings. */
interface RequestConfig
