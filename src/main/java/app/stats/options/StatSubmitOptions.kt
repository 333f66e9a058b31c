package app.stats.options

/** The request options that a stats batch submission is sent with. */
object StatSubmitOptions
