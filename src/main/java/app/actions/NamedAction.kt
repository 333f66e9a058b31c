/*
 * Pairs a name with a callback for comparison and hashing. The constructor's flag is accepted but
 * never stored.
 */
package app.actions

import com.unity3d.player.UnityPlayerActivity
import app.strings.BooleanHasher

class NamedAction(val name: String, flag: Boolean, val action: () -> Unit) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is NamedAction) return false

        val that = o
        if (name != that.name) return false
        return action == that.action
    }

    override fun hashCode(): Int {
        // The flag is not stored; the hash always mixes in false.
        val result = BooleanHasher.hash(false, name.hashCode() * 31, 31)
        // Both parts come only from name and action, which equals also compares, so equal
        // instances hash alike.
        return action.hashCode() + result
    }

    override fun toString(): String {
        return UnityPlayerActivity.adjustValue("26111A0A070F143500071D0C13172004111B011E45150B191358") + name +
            UnityPlayerActivity.adjustValue("42500F130F0F03001653160C0D1D044B451D003301080D0A5A") + action + ")"
    }
}
