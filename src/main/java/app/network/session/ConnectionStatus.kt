package app.network.session

/** Where the session socket's connection stands. */
enum class ConnectionStatus { DISCONNECTED, CONNECTING, CONNECTED, CLOSING, CLOSED, FAILED }
