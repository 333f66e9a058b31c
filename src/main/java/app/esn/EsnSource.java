package app.esn;

/** Gives the device's ESN (IdentityBase holds it once generated). */
public interface EsnSource {
    String getEsn();
}
