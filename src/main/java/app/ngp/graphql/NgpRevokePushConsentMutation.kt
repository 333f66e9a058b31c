/*
 * Describes the NgpRevokePushConsent mutation for the Apollo runtime. It sends one pushDeviceToken
 * string as the "pushDeviceToken" variable. NgpRevokePushConsentMutationAdapter, with the
 * selections built in rootField, parses the reply into Data holding an optional RevokePushConsent.
 * The operation is identified only by its fixed id and name, because document() throws. Two
 * mutations with the same token are equal.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.types.MutationRootType
import responseadapters.NgpRevokePushConsentMutationAdapter
import selections.NgpRevokePushConsentSelections

class NgpRevokePushConsentMutation(
    val pushDeviceToken: String
) : Mutation<NgpRevokePushConsentMutation.Data> {
    /**
     * error() throws IllegalStateException every time, so the query text can never be read from
     * here.
     */
    override fun document(): String =
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * The token is written as a plain JSON string, without checks, so an empty token is sent
     * as-is.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("pushDeviceToken")
        StringAdapter.toJson(writer, customScalarAdapters, pushDeviceToken)
    }

    override fun adapter(): Adapter<Data> = NgpRevokePushConsentMutationAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = MutationRootType.type
    ).selections(NgpRevokePushConsentSelections.root).build()

    data class Data(
        val ngpRevokePushConsent: RevokePushConsent?
    ) : Mutation.Data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpRevokePushConsentMutation) return false
        return pushDeviceToken == other.pushDeviceToken
    }

    /**
     * Hashes only the token, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = pushDeviceToken.hashCode()

    override fun toString(): String = "NgpRevokePushConsentMutation(pushDeviceToken=$pushDeviceToken)"

    companion object {
        const val OPERATION_ID: String = "9155c333-768d-4052-96c1-e0d5a1aa52ca"

        val OPERATION_NAME: String
            get() = "NgpRevokePushConsent"
    }
}
