package settings

/** Holds the request settings that the platform hands the request agent. */
class ConfigHolder : RequestConfig
