/*
 * Defines an Apollo query for the player's privacy setting that takes no variables.
 * serializeVariables writes nothing, and the adapter decodes the response into
 * NpgPrivacySettingData. rootField supplies the selection tree under the query root, and
 * document() throws, so the query text cannot be read at runtime. equals and hashCode are not
 * overridden, so separate instances are never equal.
 */
package app.ngp.graphql

import app.graphql.types.QueryRootType
import app.ngp.graphql.adapter.NpgPrivacySettingDataAdapter
import app.ngp.graphql.selections.NpgPrivacySettingSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class NpgPrivacySettingQuery() : Query<NpgPrivacySettingData> {
    override fun id(): String {
        return OPERATION_ID
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    /**
     * The query has no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<NpgPrivacySettingData> {
        return NpgPrivacySettingDataAdapter.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryRootType.type)
        .selections(NpgPrivacySettingSelections.root)
            .build()
    }

    override fun document(): String = throw IllegalStateException(
            "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it"
    )

    private companion object {
        val OPERATION_ID: String = "38e22606-56cd-405b-98f7-180cb9577a10"

        val OPERATION_NAME: String = "NpgPrivacySetting"
    }
}
