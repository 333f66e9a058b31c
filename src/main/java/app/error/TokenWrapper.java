/*
 * Adapts a SecureToken to AsymmetricKeyRequestData by handing its bytes to the parent and keeping
 * the token itself.
 */
package app.error;

import app.keyexchange.AsymmetricKeyRequestData;

public final class TokenWrapper extends AsymmetricKeyRequestData {
    public final SecureToken token;

    public TokenWrapper(SecureToken token) {
        super(token.getBytes());
        this.token = token;
    }
}
