/*
 * Wraps a nullable PinotSectionByCursor as query data, printed as Data(pinotSectionByCursor=...).
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

data class PinotSectionByCursorData(val pinotSectionByCursor: PinotSectionByCursor?) : Query.Data {
    override fun toString(): String = "Data(pinotSectionByCursor=$pinotSectionByCursor)"
}
