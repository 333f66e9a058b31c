package app.session;

/** The message-security context of a session, as requests hold it. */
public interface MslContext extends session.Session {
}
