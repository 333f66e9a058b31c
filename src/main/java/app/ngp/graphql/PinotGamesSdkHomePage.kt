/*
 * Pairs a __typename with an optional PinotSectionListPage fragment, using the default toString.
 */
package app.ngp.graphql

import fragments.PinotSectionListPage

data class PinotGamesSdkHomePage(
    val __typename: kotlin.String,
    val pinotSectionListPage: PinotSectionListPage?,
)
