package app.config;

import encoding.CryptoContext;

/** The encoder a message session builds its objects with (plain JSON, see encoding.CryptoContext). */
public class SessionParams extends CryptoContext {
}
