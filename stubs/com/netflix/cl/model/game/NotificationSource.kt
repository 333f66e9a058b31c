// Stand-in for the client event logging library's notification sources.
package com.netflix.cl.model.game

enum class NotificationSource { sdk }
