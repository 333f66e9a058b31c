// Stand-in for the client event logging library's friendship changes.
package com.netflix.cl.model.game

enum class FriendshipStatusAsync { added, removed }
