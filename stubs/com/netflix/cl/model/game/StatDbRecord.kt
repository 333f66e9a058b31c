// Stand-in for the client event logging library's stored-stat record.
package com.netflix.cl.model.game

data class StatDbRecord(val lastAttempt: String?, val stat: StatItem?, val profileGuid: String?, val retries: Int)
