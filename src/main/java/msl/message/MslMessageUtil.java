package msl.message;

import app.msl.auth.EntityNameData;
import app.msl.auth.KeyExchange;

import token.MessageWrapper;

/** Builds the client's entity authentication data: its identity, the device's ESN. */
public final class MslMessageUtil {
    private MslMessageUtil() {
    }

    public static KeyExchange buildMessage(MessageWrapper clientContext) {
        return new EntityNameData(clientContext.getUserName());
    }
}
