package app.subscription

/** Takes the updates that arrive for no pending request (the echo session's topics). */
interface EchoHandler {
    fun dispatch(provider: Provider<Topic>)
}
