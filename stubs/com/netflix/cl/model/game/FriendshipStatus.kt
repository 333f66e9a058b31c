// Stand-in for the client event logging library's friendship states.
package com.netflix.cl.model.game

enum class FriendshipStatus { notConnected, inviteSent, inviteReceived, connected, blocked }
