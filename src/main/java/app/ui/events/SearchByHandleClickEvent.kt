/*
 * Search-by-handle click event; unlike its neighbours it implements ExistsQuery, not
 * ActionUiEvent.
 */
package app.ui.events

data class SearchByHandleClickEvent(val handle: String) : ExistsQuery {
  override fun toString(): String = "OnSearchByHandleClick(handle=$handle)"
}
