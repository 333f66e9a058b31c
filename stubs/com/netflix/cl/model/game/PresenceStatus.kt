// Stand-in for the client event logging library's presence states.
package com.netflix.cl.model.game

enum class PresenceStatus { online, notAvailable }
