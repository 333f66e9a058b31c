package app.flow

import app.subscription.Provider
import app.subscription.ToggleOff
import app.subscription.ToggleOn
import app.subscription.Topic

/** Hands an update to the pending request's flow, then to the dispatcher's message flow. */
suspend fun EmitAndDispatch(request: SessionFlow, sub: Provider<Topic>, dispatcher: RequestDispatcher) {
    request.flow.emit(sub)
    dispatcher.messageFlow.emit(sub)
}

/** Records whether the connection is up and tells the message flow's collectors (ToggleOn/ToggleOff). */
suspend fun EmitStateCoroutine(online: Boolean, dispatcher: RequestDispatcher) {
    dispatcher.connection.isConnected = online
    dispatcher.messageFlow.emit(if (online) ToggleOn() else ToggleOff())
}
