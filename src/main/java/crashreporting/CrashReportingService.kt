package crashreporting

import android.content.Context
import cl.ClLogger
import reporting.ErrorReporter

/** Reports the game's crashes through the shared error reporter and the event logger. */
class CrashReportingService(
    val context: Context,
    val errorReporter: ErrorReporter,
    val clLogger: ClLogger
)
