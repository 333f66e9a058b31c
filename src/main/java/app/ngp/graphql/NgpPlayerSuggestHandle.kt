/*
 * Holds a handle-suggestion result as a typename plus nullable branches for a suggested handle, an
 * exhausted suggestion pool and a throttled request.
 */
package app.ngp.graphql

data class NgpPlayerSuggestHandle(
  val __typename: String,
  val onNGPPlayer_SuggestedHandle: SuggestedHandle?,
  val onNGPPlayer_HandleSuggestionsPoolExhaustedError: SuggestionsPoolExhaustedError?,
  val onNGPPlayer_SuggestHandleThottledError: SuggestHandleThrottledError?
) {
  /**
   * The printed label is NgpPlayer_suggestHandle rather than the class name, and each branch
   * prints through its own toString.
   */
  override fun toString(): String =
      "NgpPlayer_suggestHandle(__typename=${__typename}, onNGPPlayer_SuggestedHandle=${onNGPPlayer_SuggestedHandle}, onNGPPlayer_HandleSuggestionsPoolExhaustedError=${onNGPPlayer_HandleSuggestionsPoolExhaustedError}, onNGPPlayer_SuggestHandleThottledError=${onNGPPlayer_SuggestHandleThottledError})"
}
