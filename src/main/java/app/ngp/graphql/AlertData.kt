/*
 * Pairs a GraphQL type name with alert fields, and toString labels the pair Alert.
 */
package app.ngp.graphql

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

data class AlertData(val __typename: String, val alertFields: AlertFields) {

    override fun toString(): String {
        return "Alert(__typename=$__typename, alertFields=$alertFields)"
    }
}
