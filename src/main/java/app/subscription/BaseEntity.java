/*
 * Abstract base whose int constructor ignores its argument and chains to the no-argument one.
 */
package app.subscription;

public abstract class BaseEntity {
    public BaseEntity() {}

    public BaseEntity(int i) {
        this();
    }
}
