package app.alrenex

/**
 * The cloud-save client that requests and operations carry; [ZenvaDexEventLogger] implements it
 * and the [ZenvaDexLogs] helpers log through it.
 */
interface ZenvaDexClient
