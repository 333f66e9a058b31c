package app.navigation.render

/** Tracks the render sessions of the app views shown on each activity ([session.ExistsQuery]). */
interface RenderSessionTracker
