/*
 * Defines an Apollo query with no variables. Its response is parsed by
 * RecommendedFriendsDataAdapter into Data, which holds a nullable ngpCurrentPlayer. rootField ties
 * the response's data field to the query root type and to the RecommendedFriendsSelections tree.
 */
package app.ngp.graphql

import app.graphql.types.QueryRootType
import app.ngp.graphql.adapters.RecommendedFriendsDataAdapter
import app.ngp.graphql.selections.RecommendedFriendsSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class NgpFriendshipRecommendedFriendsQuery() : Query<NgpFriendshipRecommendedFriendsQuery.Data> {
    companion object {}

    override fun id(): String {
        return "d9cf214d-3f74-453b-baa5-5acf579eadaa"
    }

    /**
     * Always throws, so this operation can be identified only by id() and name(), not by its text.
     */
    override fun document(): String {
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    }

    override fun name(): String {
        return "NgpFriendshipRecommendedFriends"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This operation doesn't have any variable
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps the field adapter so that it reads and writes a whole JSON object.
        return RecommendedFriendsDataAdapter.obj()
    }

    /**
     * The selections here must match the fields the adapter expects to read, or the parsed Data
     * will be incomplete.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
          name = "data",
          type = QueryRootType.type
        ).selections(RecommendedFriendsSelections.__root).build()
    }

    /**
     * Because ngpCurrentPlayer is nullable, consumers must handle the case where the response has
     * no current player.
     */
    data class Data(val ngpCurrentPlayer: CurrentPlayer?) : Query.Data
}
