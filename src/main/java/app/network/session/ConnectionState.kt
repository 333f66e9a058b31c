/*
 * Mutable connection record holding a status, start and end times, failure and attempt counters,
 * and enabled and active flags. Because only status takes part in equals and hashCode, two records
 * with different counters or times compare equal and land in the same hash bucket.
 * NetworkChangeCallback calls reset when a network appears. Its companion fills the toString label
 * once, when the class is first used.
 */
package app.network.session

import games.sdk.AnimationSpecs

/**
 * Connection status with timing and counters; equality and hash use only [status].
 */
class ConnectionState(
    connectionStatus: ConnectionStatus = ConnectionStatus.DISCONNECTED
) {

    /**
     * Computed on every read, for example startTime 1000 and endTime 1500 give 500; while endTime
     * is still 0 the result is minus startTime.
     */
    val elapsedTime: Long
        get() = endTime - startTime

    /**
     * True only for CONNECTED and CONNECTING; DISCONNECTED and any other status give false.
     */
    val hasConnection: Boolean
        get() {
            val s = status
            return s == ConnectionStatus.CONNECTED || s == ConnectionStatus.CONNECTING
        }

    /**
     * Clears only failures and re-enables; status, times, attempts and active keep their values.
     */
    fun reset() {
        enabled = true
        failures = 0
    }

    var active = false
    var endTime: Long = 0
    var failures = 0

    var enabled = true
    var status = connectionStatus
    /**
     * Taken from AnimationSpecs.now() when the instance is built.
     */
    var startTime: Long = AnimationSpecs.now()
    var attempts = 0

    /**
     * Output is stateLabel, then the status, then a closing parenthesis.
     */
    override fun toString(): String{
        val  sb = StringBuilder(stateLabel)
        sb.append(status)
        sb.append(')')
        return sb.toString()
    }

    override fun hashCode(): Int = status.hashCode()

    override fun equals(other: Any?): Boolean{
        if(other === this) {
            return true
        }
         if (other !is ConnectionState){
             return false
         }
        return status == other.status
    }

    companion object {
        var ctorStatusParam = ""
        var setStatusParam = ""
        var stateLabel  = ""

        @JvmStatic
        fun initStrings(forceChange: Boolean = false) {
            if (forceChange) {
                initStrings(false)
            }
            stateLabel = DecodeContinuation.xorString("")
            ctorStatusParam = DecodeContinuation.xorString("")
            setStatusParam = DecodeContinuation.xorString("")
        }

        init {
            initStrings()
        }
    }
}
