package app.codec;

import account.sync.AgentBase;
import app.backend.GameSessionAgent;

public final class StringDecoder implements AnalyticsSink {
    public static char[] keyTable;

    public final AgentBase delegate;

    public StringDecoder(GameSessionAgent delegate) {
        this.delegate = delegate;
    }

    /** The game session agent, under the name that the leaderboard event notifiers read. */
    public AgentBase getSessionAgent() {
        return delegate;
    }

    // Decodes a string by XOR with a generated key table.
    public static String decode(String str) {
        if (keyTable == null) {
            keyTable = new char[32767];
            int seed = 3;
            for (int i = 0; i < keyTable.length; i++) {
                seed = (seed + (seed ^ i) + 70) % 63;
                keyTable[i] = (char) seed;
            }
        }
        char[] out = new char[str.length()];
        char[] in = str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            out[i] += (char) (in[i] ^ keyTable[i]);
        }
        return new String(out);
    }
}
