package tracing

/** A part of the SDK whose API calls are traced to the log. */
interface Traceable
