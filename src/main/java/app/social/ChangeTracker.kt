package app.social

import app.subscription.Provider
import app.subscription.SubscriptionUpdate
import app.subscription.Topic

class ChangeTracker {

    // Each key maps to its last seen update, or null until one arrives
    val entries = LinkedHashMap<String, Provider<Topic>?>()

    /**
     * putIfAbsent leaves existing entries untouched, so re-registering or duplicate keys never
     * wipe a stored update.
     */
    fun registerKeys(list: ArrayList<String>) {
        for (key in list) {
            entries.putIfAbsent(key, null)
        }
    }

    // Returns true when the new update matches the stored one
    fun replaceAndCheckChanged(key: String, value: Provider<Topic>): Boolean {
        // Values that are not a SubscriptionUpdate are never stored and always report false.
        if (value is SubscriptionUpdate) {
            val previous = entries[key] as SubscriptionUpdate?
            if (previous == null) {
                entries[key] = value
                return false
            }

            val same = previous.get() == value.get() &&
                previous.updatedAt == value.updatedAt &&
                previous.subscriptionId == value.subscriptionId

            // The new value is stored even when it matches, so the latest object is kept.
            entries[key] = value
            return same
        }

        return false
    }
}
