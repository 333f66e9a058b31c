package f3;

/** Told whether the logging request for a stored batch of events went through. */
public interface LoggingListener {
    void onSuccess(String requestKey);

    void onFailure(String requestKey);
}
