// Stand-in for the client event logging library's social database summary event.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.game.SocialDbRecord

data class SummarizeSocialDB(val records: Array<SocialDbRecord>?, val sessionId: String?)
