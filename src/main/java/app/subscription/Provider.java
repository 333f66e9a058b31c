package app.subscription;

public interface Provider {
    Topic get();
}
