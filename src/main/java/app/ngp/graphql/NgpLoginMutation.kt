/*
 * Describes a persisted GraphQL mutation for Apollo that carries credentials, an optional
 * reCAPTCHA result and a profile icon size. The server knows the operation only by the id string,
 * because document() throws through error(). The reply is decoded by NgpLoginAdapter against
 * NgpLoginSelections on the mutation root. serializeVariables writes the three variables in a
 * fixed order, using input object adapters for the first two and the enum's raw value for the
 * third.
 */
package app.ngp.graphql

import app.adapters.CredentialsInputAdapter
import adapters.NgpLoginAdapter
import app.adapters.RecaptchaResultInputAdapter
import selections.NgpLoginSelections
import app.graphql.types.AcquisitionRecaptchaResult
import app.graphql.types.Credentials
import app.graphql.types.MutationRootType
import app.graphql.types.ProfileIconSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

data class NgpLoginMutation(
  val credentials: Credentials,
  val recaptchaResult: AcquisitionRecaptchaResult?,
  val profileIconSize: ProfileIconSize,
) : Mutation<Mutation.Data> {
  override fun id(): String = "e095ae6c-8e2f-4fb4-982d-51e0e02c8b3a"

  override fun document(): String = error("""
        The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it
        """.trimIndent())

  override fun name(): String = "NgpLogin"

  override fun adapter(): Adapter<Mutation.Data> = NgpLoginAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationRootType.type)
      .selections(NgpLoginSelections.root)
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    writer.name("credentials")
    CredentialsInputAdapter.obj().toJson(writer, customScalarAdapters, this.credentials)

    writer.name("recaptchaResult")
    // recaptchaResult may be null; the nullable() wrapper writes a JSON null instead of calling
    // the input adapter.
    RecaptchaResultInputAdapter.obj().nullable().toJson(writer, customScalarAdapters, this.recaptchaResult)

    writer.name("profileIconSize")
    // The enum goes out as its rawValue string, so the server receives the schema's value name,
    // not the Kotlin constant name.
    writer.value(this.profileIconSize.rawValue)
  }

  companion object
}
