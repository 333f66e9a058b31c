/*
 * Value holder for three counters: close, ping and a private other count. equals compares all
 * three, and hashCode is a function of the same three values, so equal counters always hash alike.
 * toString builds a labelled line whose labels the companion fills on first use.
 */
package app.network.session

import app.ngp.util.AppQoeConfigFormatter
import app.ngp.util.HashCombiner

internal class FrameCounter(
    var closeCount: Int = 0,
    var pingCount: Int = 0,
    private var otherCount: Int = 0

) {

    /**
     * Appends the close label and count and the ping label and count, then the other label. It
     * hands the builder, otherCount and ')' to AppQoeConfigFormatter.format to finish the text.
     */
    override fun toString(): String {
        return AppQoeConfigFormatter.format(
            StringBuilder(closeLabel)
                .append(closeCount).append(pingLabel).append(
                    pingCount
                ).append(otherLabel), otherCount, ')'
        ).toString()
    }

    /**
     * Mixes pingCount with closeCount times 31 through HashCombiner.combine, then adds otherCount.
     */
    override fun hashCode(): Int {
        return otherCount.hashCode() + HashCombiner.combine(pingCount, closeCount.hashCode() * 31, 31)
    }

    /**
     * Checks the fields in order and stops at the first difference.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }

        if (obj !is FrameCounter) {
            return false
        }
        if (this.closeCount != obj.closeCount) {
            return false
        }
        if (this.pingCount != obj.pingCount) {
            return false
        }
        if (this.otherCount != obj.otherCount) {
            return false
        }

        return true
    }

    companion object {

        internal var pingLabel = ""
        internal var closeLabel = ""
        internal var otherLabel = ""

        @JvmStatic
        fun initStrings(initLbl: Boolean = false) {
            if (initLbl) {
                initStrings(false)
            }

            pingLabel = DecodeContinuation.xorString("")
            closeLabel = DecodeContinuation.xorString("")
            otherLabel = DecodeContinuation.xorString("")
        }

        init {
            initStrings()
        }
    }

}
