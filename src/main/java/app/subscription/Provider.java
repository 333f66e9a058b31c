/*
 * Generic supplier whose single get method returns a value of type T.
 */
package app.subscription;

public interface Provider<T> {
    T get();
}
