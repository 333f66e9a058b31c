package app.ngp.graphql.adapter

import app.graphql.types.SettingScope
import app.ngp.graphql.NpgPrivacySettingData
import app.ngp.graphql.PrivacySetting
import app.ngp.graphql.PrivacySettings
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the current player's privacy settings (each setting's id and scope) into NpgPrivacySettingData.
 */
internal object NpgPrivacySettingDataAdapter : Adapter<NpgPrivacySettingData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlayer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NpgPrivacySettingData {
    var _player: NpgPrivacySettingData.NgpCurrentPlayer? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _player = Player.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NpgPrivacySettingData(_player)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NpgPrivacySettingData) {
    writer.name("ngpCurrentPlayer")
    Player.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
  }

  private object Player : Adapter<NpgPrivacySettingData.NgpCurrentPlayer> {
    private val NAMES = listOf("__typename", "privacySettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NpgPrivacySettingData.NgpCurrentPlayer {
      var typename: String? = null
      var settings: PrivacySettings? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> settings = Settings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NpgPrivacySettingData.NgpCurrentPlayer(typename ?: error("Field __typename is missing"), settings)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NpgPrivacySettingData.NgpCurrentPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("privacySettings")
      Settings.obj().nullable().toJson(writer, customScalarAdapters, value.privacySettings)
    }
  }

  private object Settings : Adapter<PrivacySettings> {
    private val NAMES = listOf("settings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrivacySettings {
      var settings: List<PrivacySetting>? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> settings = Setting.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PrivacySettings(settings)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrivacySettings) {
      writer.name("settings")
      Setting.obj().list().nullable().toJson(writer, customScalarAdapters, value.settings)
    }
  }

  private object Setting : Adapter<PrivacySetting> {
    private val NAMES = listOf("id", "scope")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrivacySetting {
      var id: String? = null
      var scope: SettingScope? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> reader.nextString()!!.let { raw -> scope = SettingScope.values().firstOrNull { it.rawValue == raw } ?: SettingScope.UNKNOWN__ }
          else -> break
        }
      }
      return PrivacySetting(id ?: error("Field id is missing"), scope ?: error("Field scope is missing"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrivacySetting) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("scope")
      writer.value(value.scope.rawValue)
    }
  }
}
