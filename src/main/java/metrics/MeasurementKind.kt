package metrics

/** What a performance measurement records. */
enum class MeasurementKind { FRAME, TIMING, DATA_ACCESS, STATE, SAMPLE, NETWORK }
