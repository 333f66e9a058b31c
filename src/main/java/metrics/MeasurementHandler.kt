package metrics

/** Receives what a performance measurement has recorded. */
interface MeasurementHandler
