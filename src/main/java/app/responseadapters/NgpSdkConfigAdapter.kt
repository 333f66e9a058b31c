package app.responseadapters

import app.graphql.types.Namespace
import app.graphql.types.NgpHomeExperience
import app.graphql.types.NgpPostLoginNavigation
import app.ngp.graphql.AndroidSdkConfig
import app.ngp.graphql.AppQoeConfig
import app.ngp.graphql.Entitlement
import app.ngp.graphql.NgpFeatureEntitlements
import app.ngp.graphql.NgpSdkConfig
import app.ngp.graphql.NgpSdkConfigData
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import schema.ProfileSelectorType

/**
 * Reads the response data of the NgpSdkConfig query into NgpSdkConfigData.
 */
internal object NgpSdkConfigAdapter : Adapter<Query.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpSdkConfig")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Query.Data {
    var _config: NgpSdkConfig? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _config = Config.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpSdkConfigData(ngpSdkConfig = _config)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Query.Data) {
    writer.name("ngpSdkConfig")
    Config.obj().nullable().toJson(writer, customScalarAdapters, (value as NgpSdkConfigData).ngpSdkConfig)
  }

  /** Reads an enum by its raw value; values this build does not know read as UNKNOWN__ (or null). */
  private class EnumAdapter<T : Enum<T>>(private val values: Array<T>) : Adapter<T> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
      val rawValue = reader.nextString()!!
      return values.firstOrNull { it.name == rawValue }
          ?: values.firstOrNull { it.name == "UNKNOWN__" }
          ?: throw IllegalStateException("Unknown enum value " + rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
      writer.value(value.name)
    }
  }

  private val homeExperience = EnumAdapter(NgpHomeExperience.values()).nullable()
  private val postLoginNavigation = EnumAdapter(NgpPostLoginNavigation.values()).nullable()
  private val profileSelectorType = EnumAdapter(ProfileSelectorType.values()).nullable()
  private val namespace = EnumAdapter(Namespace.values()).nullable()

  private object Config : Adapter<NgpSdkConfig> {
    private val RESPONSE_NAMES: List<String> = listOf("androidSdkConfig", "appQoeConfig", "ngpHomeExperience",
        "ngpPostLoginNavigation", "isRemoteDebugLoggerEnabled", "isPlayerAttributionEnabled",
        "isLegacyGamerProfileIdSupported", "isLegacyGamerAccessTokenSupported", "ngpFeatureEntitlements",
        "profileSelectorType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSdkConfig {
      var _android: AndroidSdkConfig? = null
      var _qoe: AppQoeConfig? = null
      var _home: NgpHomeExperience? = null
      var _postLogin: NgpPostLoginNavigation? = null
      var _remoteDebug: Boolean? = null
      var _attribution: Boolean? = null
      var _legacyProfileId: Boolean? = null
      var _legacyAccessToken: Boolean? = null
      var _entitlements: NgpFeatureEntitlements? = null
      var _selector: ProfileSelectorType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _android = Android.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _qoe = Qoe.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _home = homeExperience.fromJson(reader, customScalarAdapters)
          3 -> _postLogin = postLoginNavigation.fromJson(reader, customScalarAdapters)
          4 -> _remoteDebug = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _attribution = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _legacyProfileId = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _legacyAccessToken = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> _entitlements = Entitlements.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> _selector = profileSelectorType.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpSdkConfig(
        androidSdkConfig = _android,
        appQoeConfig = _qoe,
        ngpHomeExperience = _home,
        ngpPostLoginNavigation = _postLogin,
        isRemoteDebugLoggerEnabled = _remoteDebug,
        isPlayerAttributionEnabled = _attribution,
        isLegacyGamerProfileIdSupported = _legacyProfileId,
        isLegacyGamerAccessTokenSupported = _legacyAccessToken,
        ngpFeatureEntitlements = _entitlements,
        profileSelectorType = _selector
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSdkConfig) {
      writer.name("androidSdkConfig")
      Android.obj().nullable().toJson(writer, customScalarAdapters, value.androidSdkConfig)
      writer.name("appQoeConfig")
      Qoe.obj().nullable().toJson(writer, customScalarAdapters, value.appQoeConfig)
      writer.name("ngpHomeExperience")
      homeExperience.toJson(writer, customScalarAdapters, value.ngpHomeExperience)
      writer.name("ngpPostLoginNavigation")
      postLoginNavigation.toJson(writer, customScalarAdapters, value.ngpPostLoginNavigation)
      writer.name("isRemoteDebugLoggerEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRemoteDebugLoggerEnabled)
      writer.name("isPlayerAttributionEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPlayerAttributionEnabled)
      writer.name("isLegacyGamerProfileIdSupported")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLegacyGamerProfileIdSupported)
      writer.name("isLegacyGamerAccessTokenSupported")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLegacyGamerAccessTokenSupported)
      writer.name("ngpFeatureEntitlements")
      Entitlements.obj().nullable().toJson(writer, customScalarAdapters, value.ngpFeatureEntitlements)
      writer.name("profileSelectorType")
      profileSelectorType.toJson(writer, customScalarAdapters, value.profileSelectorType)
    }
  }

  private object Android : Adapter<AndroidSdkConfig> {
    private val RESPONSE_NAMES: List<String> =
        listOf("isDeviceIdTokenDisabled", "isSharedLogoutDisabled", "isSsoDisabled", "ssoRevokedAppPackages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AndroidSdkConfig {
      var _deviceIdToken: Boolean? = null
      var _sharedLogout: Boolean? = null
      var _sso: Boolean? = null
      var _revoked: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deviceIdToken = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _sharedLogout = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _sso = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _revoked = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AndroidSdkConfig(
        isDeviceIdTokenDisabled = _deviceIdToken,
        isSharedLogoutDisabled = _sharedLogout,
        isSsoDisabled = _sso,
        ssoRevokedAppPackages = _revoked
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AndroidSdkConfig) {
      writer.name("isDeviceIdTokenDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDeviceIdTokenDisabled)
      writer.name("isSharedLogoutDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSharedLogoutDisabled)
      writer.name("isSsoDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSsoDisabled)
      writer.name("ssoRevokedAppPackages")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.ssoRevokedAppPackages)
    }
  }

  private object Qoe : Adapter<AppQoeConfig> {
    private val RESPONSE_NAMES: List<String> = listOf("navigationLevelTrackingSamplePercentage",
        "cpuTrackingSamplePercentage", "batteryTrackingSamplePercentage", "memoryTrackingSamplePercentage",
        "fpsPerfTrackingSamplePercentage", "networkPerfTrackingSamplePercentage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppQoeConfig {
      val values = arrayOfNulls<Int>(RESPONSE_NAMES.size)
      while (true) {
        val index = reader.selectName(RESPONSE_NAMES)
        if (index !in RESPONSE_NAMES.indices) break
        values[index] = IntAdapter.fromJson(reader, customScalarAdapters)
      }
      RESPONSE_NAMES.forEachIndexed { i, name -> checkFieldNotMissing(values[i], name) }
      return AppQoeConfig(values[0]!!, values[1]!!, values[2]!!, values[3]!!, values[4]!!, values[5]!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppQoeConfig) {
      val values = listOf(value.navigationLevelTrackingSamplePercentage, value.cpuTrackingSamplePercentage,
          value.batteryTrackingSamplePercentage, value.memoryTrackingSamplePercentage,
          value.fpsPerfTrackingSamplePercentage, value.networkPerfTrackingSamplePercentage)
      RESPONSE_NAMES.forEachIndexed { i, name ->
        writer.name(name)
        IntAdapter.toJson(writer, customScalarAdapters, values[i])
      }
    }
  }

  private object Entitlements : Adapter<NgpFeatureEntitlements> {
    private val RESPONSE_NAMES: List<String> = listOf("entitlements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFeatureEntitlements {
      var _entitlements: List<Entitlement>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _entitlements = EntitlementAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpFeatureEntitlements(entitlements = _entitlements)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFeatureEntitlements) {
      writer.name("entitlements")
      EntitlementAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.entitlements)
    }
  }

  private object EntitlementAdapter : Adapter<Entitlement> {
    private val RESPONSE_NAMES: List<String> = listOf("namespace", "enabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Entitlement {
      var _namespace: Namespace? = null
      var _enabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _namespace = namespace.fromJson(reader, customScalarAdapters)
          1 -> _enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Entitlement(namespace = _namespace, enabled = _enabled)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entitlement) {
      writer.name("namespace")
      namespace.toJson(writer, customScalarAdapters, value.namespace)
      writer.name("enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }
}
