package app.task;

/** A task run for one message-layer error code: it acts on the session that met the error. */
public interface ErrorHandler {
    void execute();
}
