/*
 * Marker subtype of UiEvent with no members, tagging content events.
 */
package app.ui.events;

import com.netflix.mediaclient.ui.common.compose.UiEvent;

public interface ContentUiEvent extends UiEvent {}
