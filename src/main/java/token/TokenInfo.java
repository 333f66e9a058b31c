package token;

/** A key the entity's authentication data names: its data and version. */
public final class TokenInfo {
    public final String keyData;
    public final int keyVersion;

    public TokenInfo(String keyData, int keyVersion) {
        this.keyData = keyData;
        this.keyVersion = keyVersion;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TokenInfo && ((TokenInfo) obj).keyData.equals(keyData)
                && ((TokenInfo) obj).keyVersion == keyVersion;
    }

    @Override
    public int hashCode() {
        return keyData.hashCode() ^ keyVersion;
    }
}
