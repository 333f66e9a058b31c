package app.graphql.types

import com.apollographql.apollo3.api.Optional

/** The device described to the platform's settings: app version, maker, model, OS level, two build properties, DRM id and name. */
data class DeviceInfo(
  val appVersionCode: Optional<Int?>,
  val manufacturer: Optional<String?>,
  val model: Optional<String?>,
  val osVersion: Optional<Int?>,
  val buildProperty: Optional<String?>,
  val secondBuildProperty: Optional<String?>,
  val drmDeviceId: Optional<String?>,
  val deviceName: Optional<String?>
)
