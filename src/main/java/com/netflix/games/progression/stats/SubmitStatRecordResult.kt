package com.netflix.games.progression.stats

/** The submitted stat and, when the server returned it, its aggregated value. */
data class SubmitStatRecordResult(val submittedStat: StatRecord, val aggregatedStat: AggregatedStat?)
