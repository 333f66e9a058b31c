/*
 * Wraps a nullable account as the data returned by an Apollo query.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

data class AccountData(val account: Account?) : Query.Data {

    override fun toString(): String {
        return "Data(account=$account)"
    }
}
