// Stand-in for the client event logging library's achievement metadata.
package com.netflix.cl.model.game

class AchievementMetadata
