package sampling

/** A measurement whose samples are flushed by captures taken in the foreground too. */
interface ForegroundSampler
