package app.ngp.graphql

import app.graphql.types.EnumTypeMode
import app.graphql.types.MutationRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Renews the SSO token [ssoToken]: the answer's typename tells the renewed token from the reason it
 * is not renewed. The first commit has no server id for it, so it sends its operation name as its id.
 */
public data class RenewSsoTokenQuery(
    public val ssoToken: String,
) : Mutation<RenewSsoTokenData> {
    public override fun id(): String = OPERATION_NAME

    public override fun name(): String = OPERATION_NAME

    public override fun document(): String = throw
        IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    public override fun adapter(): Adapter<RenewSsoTokenData> = DataAdapter.obj()

    public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("ssoToken")
        StringAdapter.toJson(writer, customScalarAdapters, this.ssoToken)
    }

    public override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = MutationRootType.type).build()

    private object DataAdapter : Adapter<RenewSsoTokenData> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenewSsoTokenData {
            var renewed: RenewSSOToken? = null
            while (reader.selectName(listOf("renewSSOToken")) == 0) {
                renewed = RenewAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            }
            return RenewSsoTokenData(renewSSOToken = renewed)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenewSsoTokenData) {
            writer.name("renewSSOToken")
            RenewAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.renewSSOToken)
        }
    }

    private object RenewAdapter : Adapter<RenewSSOToken> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename", "ssoToken", "reason")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenewSSOToken {
            var typename: String? = null
            var token: String? = null
            var reason: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            val mode = EnumTypeMode.values().firstOrNull { it.rawValue == reason } ?: EnumTypeMode.UNKNOWN__
            return RenewSSOToken(
                typename = typename ?: error("Field __typename is missing"),
                onSSOTokenRenewed = if (typename == "SSOTokenRenewed" && token != null) SsoTokenRenewed(token) else null,
                onSSOTokenNotRenewed = if (typename == "SSOTokenNotRenewed") SsoTokenNotRenewed(mode) else null,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenewSSOToken) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            value.onSSOTokenRenewed?.let { writer.name("ssoToken").value(it.ssoToken) }
            value.onSSOTokenNotRenewed?.let { NullableStringAdapter.toJson(writer.name("reason"), customScalarAdapters, it.reason?.rawValue) }
        }
    }

    public companion object {
        public const val OPERATION_NAME: String = "RenewSSOToken"
    }
}
