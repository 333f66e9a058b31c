package queries

import app.ngp.graphql.NgpSdkConfig
import com.apollographql.apollo3.api.Query

/** The SDK settings query's answer: the settings for this game and device, or null. */
data class SdkConfigData(val items: NgpSdkConfig?) : Query.Data
