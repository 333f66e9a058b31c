package crashreporting

import com.netflix.games.performance.crashreporting.CrashReportingApi

/** Crash reporting API handed to the game. */
class CrashReportingApiImpl(val service: CrashReportingService) : CrashReportingApi
