/*
 * Holds a DefaultEventLogger and exposes it only through the EventLogger type.
 */
package identity.autohandle

import eventlogging.DefaultEventLogger
import eventlogging.EventLogger

class LoggerWrapper(logger: DefaultEventLogger) {
    val logger: EventLogger = logger
}
