/*
 * Ends a session at most once. The first execute marks the session's initialized flag, clears its
 * caches, asks the user agent for an MSL logout and reports a logout event; later calls return at
 * once. The class also holds the string decoder that the other task classes call for their static
 * message strings.
 */
package app.task;

import app.drm.license.LoggingSessionManager;
import app.error.ErrorCode;
import app.session.AbstractSession;

public final class LogoutTask extends TaskBase {
    public static char[] decodeTable;
    static String logoutEvent;

    static {
        initStrings7(false);

    }

    public static String decode(String str) {
        if (decodeTable == null) {
            // The table is built only on the first call and reused after that. Each entry is a
            // value from 0 to 62 derived from the previous one, and each input character is XORed
            // with the entry at its own index.
            decodeTable = new char[32767];
            int value = 3;
            for (int i = 0; i < 32767; i++) {
                value = (value + (value ^ i) + 72) % 63;
                decodeTable[i] = (char) value;
            }
        }
        char[] decodedChars = new char[str.length()];
        char[] originalChars = str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            decodedChars[i] = (char) (decodedChars[i] + (originalChars[i] ^ decodeTable[i]));
        }
        return new String(decodedChars);
    }

    public static void initStrings7(boolean reinit) {
        if (reinit) {
            initStrings7(false);
        }
        logoutEvent = decode("");
    }

    public LogoutTask(ErrorCode taskData, AbstractSession session) {
        super(taskData, session);
    }

    @Override
    public void execute() {
        AbstractSession session = this.target;
        // The test and the set happen under the flag's lock, so among callers racing here only one
        // gets past this block.
        synchronized (session.initialized) {
            if (session.initialized.get()) {
                return;
            }
            session.initialized.set(true);
        }
        session.clearCaches();
        LoggingSessionManager callbacks = (LoggingSessionManager) session.callbacks;
        callbacks.userAgent.requestMslLogout();
        callbacks.reportError(logoutEvent, null, null);
    }

    @Override
    public int getTypeId() {
        return 106030;
    }
}
