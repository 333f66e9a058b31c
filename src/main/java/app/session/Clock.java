package app.session;

/** The wall clock that sessions read, in milliseconds. */
public interface Clock {
    long currentTime();
}
