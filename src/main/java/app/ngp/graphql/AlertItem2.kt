/*
 * Pairs a GraphQL __typename with the AlertFields fragment data for one alert item.
 */
package app.ngp.graphql

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

data class AlertItem2(
    val __typename: String,
    val alertFields: AlertFields
) {
    override fun toString(): String {
        return "Alert(__typename=${__typename}, alertFields=${alertFields})"
    }
}
