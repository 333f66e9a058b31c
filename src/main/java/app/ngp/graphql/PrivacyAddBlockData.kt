package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

/**
 * The NgpPlayerPrivacyAddBlock mutation's data: the block's result.
 */
data class PrivacyAddBlockData(val playerBlockResult: PlayerBlockResult?) : Mutation.Data
