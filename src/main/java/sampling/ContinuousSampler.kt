package sampling

/** A measurement that keeps sampling between captures; a capture flushes it while it is enabled. */
interface ContinuousSampler
