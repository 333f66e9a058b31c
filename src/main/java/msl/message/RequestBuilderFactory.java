package msl.message;

import app.session.CacheSource;

import crypto.EntityAuthenticationData;

import encoding.TrackRef;

import tokens.MasterToken;

/** Makes the header of an outgoing message: its id and time, the flags it is sent with, and who sends
 * it (the stored master token, or the entity's authentication data before there is one). */
public final class RequestBuilderFactory {
    public TrackRef createHeader(CacheSource engine, PayloadEncoder encoder, byte[] appHeader, boolean renewable, boolean handshake) {
        TrackRef header = encoder.create();
        header.put(engine.random.nextLong() & Long.MAX_VALUE, "messageid");
        header.put(engine.clock.currentTime(), "timestamp");
        header.put(renewable, "renewable");
        header.put(handshake, "handshake");
        MasterToken masterToken = engine.store.findCompatibleEntity();
        if (masterToken != null) {
            header.put(masterToken, "mastertoken");
            header.put(engine.store.nextSequenceNumber(masterToken), "sequencenumber");
        } else if (engine.entityAuthData != null) {
            header.put(engine.entityAuthData.toMessage(encoder.encoder, null), "entityauthdata");
        }
        if (appHeader != null) {
            header.put(appHeader, "headerdata");
        }
        return header;
    }

    /** The crypto context of the stored master token, or null while there is none. */
    public EntityAuthenticationData cryptoContext(CacheSource engine) {
        MasterToken masterToken = engine.store.findCompatibleEntity();
        return masterToken == null ? null : engine.store.getEntityData(masterToken);
    }
}
