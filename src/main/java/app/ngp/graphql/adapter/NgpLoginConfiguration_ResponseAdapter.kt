package app.ngp.graphql.adapter

import app.ngp.graphql.NgpLoginConfiguration
import app.ngp.graphql.PasswordRules
import app.ngp.graphql.RecaptchaConfiguration
import app.ngp.graphql.UserLoginId
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpLoginConfiguration in the response JSON.
 */
internal object NgpLoginConfiguration_ResponseAdapter : Adapter<NgpLoginConfiguration> {
  private val RESPONSE_NAMES: List<String> = listOf("flowKey", "recaptchaConfiguration", "userLoginId", "password")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfiguration {
    var _flowKey: Any? = null
    var _recaptchaConfiguration: Any? = null
    var _userLoginId: Any? = null
    var _password: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _flowKey = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _recaptchaConfiguration = RecaptchaConfiguration_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        2 -> _userLoginId = UserLoginId_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        3 -> _password = PasswordRules_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpLoginConfiguration(
      flowKey = (_flowKey ?: error("Field flowKey is missing")) as String,
      recaptchaConfiguration = _recaptchaConfiguration as RecaptchaConfiguration?,
      userLoginId = _userLoginId as UserLoginId?,
      password = _password as PasswordRules?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfiguration) {
    writer.name("flowKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
    writer.name("recaptchaConfiguration")
    RecaptchaConfiguration_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.recaptchaConfiguration)
    writer.name("userLoginId")
    UserLoginId_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.userLoginId)
    writer.name("password")
    PasswordRules_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.password)
  }
}
