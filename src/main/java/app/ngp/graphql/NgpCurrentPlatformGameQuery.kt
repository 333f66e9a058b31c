/*
 * Defines an Apollo query for the current platform game that takes no variables.
 * serializeVariables writes nothing, and the adapter decodes the response into
 * NgpCurrentPlatformGameData. rootField supplies the selection tree under the query root, and
 * document() throws, so the query text cannot be read at runtime. equals and hashCode are not
 * overridden, so two instances compare by identity.
 */
package app.ngp.graphql

import app.graphql.types.QueryRootType
import app.ngp.graphql.adapter.NgpCurrentPlatformGameDataAdapter
import app.ngp.graphql.selections.NgpCurrentPlatformGameSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class NgpCurrentPlatformGameQuery() : Query<NgpCurrentPlatformGameData> {
    override fun id(): String {
        return OPERATION_ID
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    /**
     * The query has no variables, so nothing is written and the variables object stays empty.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<NgpCurrentPlatformGameData> {
        return NgpCurrentPlatformGameDataAdapter.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryRootType.type)
        .selections(NgpCurrentPlatformGameSelections.root)
            .build()
    }

    override fun document(): String = throw IllegalStateException(
            "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it"
    )

    private companion object {
        val OPERATION_ID: String = "fd158acc-f4a0-4ca8-aea7-0cae9a421734"

        val OPERATION_NAME: String = "NgpCurrentPlatformGame"
    }
}
