/*
 * Carries SDK configuration flags and sub-configs as one immutable value.
 */
package app.ngp.graphql

import app.graphql.types.NgpHomeExperience
import app.graphql.types.NgpPostLoginNavigation
import schema.ProfileSelectorType

/**
 * Every field is nullable, so readers must handle each value being absent. profileSelectorType
 * defaults to null, so callers that build the config may leave that argument out.
 */
data class NgpSdkConfig(
    val androidSdkConfig: AndroidSdkConfig?,
    val appQoeConfig: AppQoeConfig?,
    val ngpHomeExperience: NgpHomeExperience?,
    val ngpPostLoginNavigation: NgpPostLoginNavigation?,
    val isRemoteDebugLoggerEnabled: Boolean?,
    val isPlayerAttributionEnabled: Boolean?,
    val isLegacyGamerProfileIdSupported: Boolean?,
    val isLegacyGamerAccessTokenSupported: Boolean?,
    val ngpFeatureEntitlements: NgpFeatureEntitlements?,
    /** Where players pick a profile; absent in older settings. */
    val profileSelectorType: ProfileSelectorType? = null
)
