package reporting

/** Receives the SDK's error reports. */
interface EventSink
