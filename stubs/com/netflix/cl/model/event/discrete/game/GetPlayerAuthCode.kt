// Stand-in for the client event logging library's auth code request event.
package com.netflix.cl.model.event.discrete.game

data class GetPlayerAuthCode(val requestId: String?, val playerId: String?)
