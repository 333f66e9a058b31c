package handoff

/** Holds the handoff's state, whose storage keeps the pending handoff in the app's preferences. */
class HandoffManager(storage: HandoffStorage) {
    val state = State(storage)

    class State(val storage: Any)
}
