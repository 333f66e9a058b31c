package app.ui.events;

import com.netflix.mediaclient.ui.common.compose.UiEvent;

/** A UI event that asks whether something exists, such as a player with a handle. */
public interface ExistsQuery extends UiEvent {}
