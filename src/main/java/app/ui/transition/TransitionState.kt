package app.ui.transition

/** The states a shown item moves between in TransitionAnimator. */
enum class TransitionState {
    Hidden,
    Shown,
    Highlighted,
}
