/*
 * Typed response payload for a home-page query, implementing Apollo's Query.Data. Both the home
 * page object and the asset list are nullable, and the list may itself contain null entries.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

class HomePageData(
    val pinotGamesSdkHomePage: PinotGamesSdkHomePage?,
    val globalAssets: List<GlobalAsset?>?
) : Query.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HomePageData) {
            return false
        }
        if (pinotGamesSdkHomePage != other.pinotGamesSdkHomePage) {
            return false
        }
        // List equality compares element by element in order, so the null entries must also line
        // up for two payloads to be equal.
        if (globalAssets != other.globalAssets) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = if (pinotGamesSdkHomePage != null) pinotGamesSdkHomePage.hashCode() else 0
        result = result * 31 + if (globalAssets != null) globalAssets.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "Data(pinotGamesSdkHomePage=$pinotGamesSdkHomePage, globalAssets=$globalAssets)"
    }
}
