package app.ngp.graphql

import com.apollographql.apollo3.api.Query

/**
 * The NpgPrivacySetting query's data: the current player's privacy settings.
 */
data class NpgPrivacySettingData(val ngpCurrentPlayer: NgpCurrentPlayer?) : Query.Data {
  data class NgpCurrentPlayer(val __typename: String, val privacySettings: PrivacySettings?)
}
