/*
 * Event carrying the chosen online visibility setting; it is a ContentUiEvent rather than an
 * action event.
 */
package app.ui.events

import app.social2.ContentRenderer

data class SelectVisibilityEvent(val onlineVisibilitySetting: ContentRenderer) : ContentUiEvent {
  override fun toString(): String = "SelectVisibility(onlineVisibilitySetting=$onlineVisibilitySetting)"
}
