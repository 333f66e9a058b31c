package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

/**
 * The privacy-setting update outcome, null whenever the field comes back null.
 */
data class PrivacySettingUpdateData(
  val privacySettingUpdate: PlayerPrivacyUpdateResult?
) : Mutation.Data
