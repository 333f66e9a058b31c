// Stand-in for the client event logging library's stat item.
package com.netflix.cl.model.game

data class StatItem(val name: String?, val id: String?, val value: String?)
