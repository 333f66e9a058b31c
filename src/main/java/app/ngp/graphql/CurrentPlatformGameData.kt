/*
 * Wraps a nullable NgpCurrentPlatformGame as query data; toString gives, for example,
 * Data(ngpCurrentPlatformGame=null).
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

data class CurrentPlatformGameData( val ngpCurrentPlatformGame: NgpCurrentPlatformGame?) : Query.Data {
    override fun toString(): String = "Data(ngpCurrentPlatformGame=$ngpCurrentPlatformGame)"
}
