/*
 * Describes a login mutation that exchanges an SSO token and an optional locale for SsoLoginData.
 * Three variables are written, the middle one fixed, and the result is read through
 * NgpSsoLoginDataAdapter under the mutation root. The icon size is not a property, so the data
 * class equals compares only ssoToken and locale. hashCode mixes in the fixed size, which keeps it
 * consistent with equals.
 */
package app.ngp.graphql

import app.graphql.responses.NgpSsoLoginDataAdapter
import app.graphql.selections.NgpSsoLoginSelections
import app.graphql.types.MutationRootType
import app.graphql.types.ProfileIconSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

// The profile icon size is always SQUARE_320.
public data class NgpSsoLoginMutation(
    public val ssoToken: String,
    public val locale: String?,
) : Mutation<SsoLoginData> {
    public override fun id(): String = OPERATION_ID

    public override fun name(): String = OPERATION_NAME

    public override fun document(): String = throw
        IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    public override fun adapter(): Adapter<SsoLoginData> = NgpSsoLoginDataAdapter.obj()

    public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
            Unit {
        writer.name("ssoToken")
        StringAdapter.toJson(writer, customScalarAdapters, this.ssoToken)
        writer.name("profileIconSize")
        // Written as a raw string, not through the ProfileIconSize enum that hashCode and toString
        // use.
        writer.value("SQUARE_320")
        writer.name("locale")
        // A null locale still writes the key, with a JSON null value.
        NullableStringAdapter.toJson(writer, customScalarAdapters, this.locale)
    }

    public override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = MutationRootType.type).selections(selections =
            NgpSsoLoginSelections.root).build()

    /**
     * Worked example: with a null locale, the result is (ssoToken.hashCode() * 31 +
     * SQUARE_320.hashCode()) * 31 + 0.
     */
    public override fun hashCode(): Int {
        val result = ssoToken.hashCode() * 31
        val withIconSize = (ProfileIconSize.SQUARE_320.hashCode() + result) * 31
        return withIconSize + (locale?.hashCode() ?: 0)
    }

    public override fun toString(): String =
        "NgpSSOLoginMutation(ssoToken=$ssoToken, profileIconSize=${ProfileIconSize.SQUARE_320}, locale=$locale)"

    public companion object {
        public const val OPERATION_ID: String = "77d93274-9a4b-4d7a-80aa-71dab321bfb2"

        public const val OPERATION_NAME: String = "NgpSSOLogin"
    }
}
