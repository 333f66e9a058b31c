/*
 * Describes the public-users query for the Apollo client, with a list of user ids as its only
 * variable. The ids are written as a JSON array of strings under userIds, PublicUsersQueryAdapter
 * parses the response, and the selection tree comes from PublicUsersSelections. id() and name()
 * return fixed constants, while document() throws.
 */
package app.ngp.graphql

import app.graphql.types.QueryRootType
import app.ngp.graphql.adapter.PublicUsersQueryAdapter
import app.ngp.graphql.selections.PublicUsersSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

data class NgpPublicUsersQuery(
    val userIds: List<String>
) : Query<Query.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Neither the list nor its elements can be null, so no null handling is needed here. An empty
     * userIds list is written as an empty array, [].
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("userIds")
        StringAdapter.list().toJson(writer, customScalarAdapters, userIds)
    }

    override fun adapter(): Adapter<Query.Data> = PublicUsersQueryAdapter.obj()

    /**
     * Builds the root field named data on the query root type, with child fields taken from
     * PublicUsersSelections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryRootType.type
    )
        .selections(PublicUsersSelections.selections)
        .build()

    companion object {
        const val OPERATION_ID: String = "ebbf610d-101d-44ce-9688-456c047aeae5"

        const val OPERATION_NAME: String = "NgpPublicUsers"

        // This getter throws IllegalStateException on every read, so document() fails whenever it
        // is called.
        val OPERATION_DOCUMENT: String
            get() = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    }
}
