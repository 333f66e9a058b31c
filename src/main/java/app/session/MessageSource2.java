package app.session;

/** A session that the message layer's requests take their messages from (every AbstractSession). */
public interface MessageSource2 {
}
