package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

/**
 * The suggested-handle outcome, null whenever the field comes back null.
 */
data class UpiSuggestHandleData(
  val ngpPlayer_suggestHandle: NgpPlayerSuggestHandle?
) : Mutation.Data
