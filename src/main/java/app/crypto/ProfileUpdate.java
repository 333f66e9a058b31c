package app.crypto;

import encoding.CryptoContext;

/** The credentials of a profile switch: a message that carries them is sent renewable (see AbstractSession.buildRequest). */
public class ProfileUpdate extends CryptoContext {
}
