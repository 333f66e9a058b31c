package app.session;

/** A store of the session's keys (EcKeyStore is one); callers hold it by this type only. */
public interface BaseViewModel {
}
