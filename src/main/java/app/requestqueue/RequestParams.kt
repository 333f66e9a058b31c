/*
 * Holds one queued request's queue name, attempt count, payload and request id. Equality and
 * hashing are written out by hand over all four fields.
 */
package app.requestqueue

import com.unity3d.player.UnityPlayerActivity
import app.ngp.util.AppQoeConfigFormatter
import app.ngp.util.HashCombiner2

data class RequestParams(val queueName: String, val attempts: Int, val payload: String, val requestId: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestParams) return false
        if (queueName != other.queueName) return false
        if (payload != other.payload) return false
        if (requestId != other.requestId) return false
        return attempts == other.attempts
    }

    /**
     * All four fields that equals compares feed the hash: queueName's hash times 31, then payload
     * and requestId folded in through HashCombiner2 with 31, then the hash of attempts added.
     */
    override fun hashCode(): Int {
        val hash = queueName.hashCode() * 31
        val withPayload = HashCombiner2.combine(payload, hash, 31)
        val withRequestId = HashCombiner2.combine(requestId, withPayload, 31)
        return attempts.hashCode() + withRequestId
    }

    override fun toString(): String {
        var sb = StringBuilder(UnityPlayerActivity.adjustValue("3C151C140B1213201C1A02142A0B18210C1702141E491E1308031B02152A1407055A"))
            .append(queueName).append(UnityPlayerActivity.adjustValue("42501E0D01152E014F")).append(payload)
            .append(UnityPlayerActivity.adjustValue("42501F041F140216063B05040553")).append(requestId)
            .append(UnityPlayerActivity.adjustValue("425019181E045A"))
        // The built text, the attempt count and a closing parenthesis go to
        // AppQoeConfigFormatter.format, whose result is returned.
        return AppQoeConfigFormatter.format(sb, attempts, ')')
    }
}
