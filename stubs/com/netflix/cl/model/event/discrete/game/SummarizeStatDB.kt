// Stand-in for the client event logging library's stats database summary.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.game.StatDbRecord

class SummarizeStatDB(val records: Array<StatDbRecord>, val sessionId: String?)
