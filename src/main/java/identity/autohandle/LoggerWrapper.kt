package identity.autohandle

import logging.DefaultEventLogger
import logging.EventLogger

/**
 * Exposes the DefaultEventLogger only through the EventLogger type.
 */
class LoggerWrapper(logger: DefaultEventLogger) {
    val logger: EventLogger = logger
}
