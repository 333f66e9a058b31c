/*
 * Holds one alert entry that pairs a GraphQL __typename with an AlertFields fragment, and compares
 * instances by value over both fields.
 */
package app.ngp.graphql

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

class AlertItem(
    val __typename: String,
    val alertFields: AlertFields
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertItem) return false
        if (__typename != other.__typename) return false
        if (alertFields != other.alertFields) return false
        return true
    }

    /**
     * Starts from the typename hash and folds in the fragment hash with a factor of 31, using the
     * same two fields that equals checks.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + alertFields.hashCode()
        return result
    }

    override fun toString(): String {
        return "Alert1(__typename=$__typename, alertFields=$alertFields)"
    }
}
