/*
 * Value object for one presence update: the topic and target player it is addressed to, plus the
 * player id and update time it carries. Equality compares all four fields, and hashCode mixes the
 * same four, so equal events hash alike.
 */
package app.social

import com.unity3d.player.UnityPlayerActivity.adjustValue
import app.ngp.util.HashCombiner2

class PresenceUpdateEvent(
    private val targetTopic: String,
    private val targetPlayerId: String,
    playerId: String,
    updatedAt: Long
) {
    val playerId: String
    val updatedAt: Long

    init {
        this.playerId = playerId
        this.updatedAt = updatedAt
    }

    fun getTargetPlayerId(): String = this.targetPlayerId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PresenceUpdateEvent) return false
        if (targetTopic != other.targetTopic) return false
        if (targetPlayerId != other.targetPlayerId) return false
        if (playerId != other.playerId) return false
        if (updatedAt != other.updatedAt) return false
        return true
    }

    /**
     * Starts from targetTopic's hash times 31 and folds in targetPlayerId and then playerId
     * through HashCombiner2.combine, with 31 as the third argument. The hash of updatedAt is added
     * last and is not multiplied.
     */
    override fun hashCode(): Int {
        var hash = targetTopic.hashCode() * 31
        hash = HashCombiner2.combine(targetPlayerId, hash, 31)
        hash = HashCombiner2.combine(playerId, hash, 31)
        return updatedAt.hashCode() + hash
    }

    /**
     * Joins label strings returned by adjustValue with each of the four fields, in declaration
     * order, and closes with ')'.
     */
    override fun toString(): String {
        return adjustValue("200219122B17020B062A11190046150617150B04390E1E080458") +
            targetTopic +
            adjustValue("425019001C06021122021114041C280358") +
            targetPlayerId +
            adjustValue("42501D0D0F1802173B0A4D") +
            playerId +
            adjustValue("425018110A001300162F0450") +
            updatedAt +
            ')'
    }
}
