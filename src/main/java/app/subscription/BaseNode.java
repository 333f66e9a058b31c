/*
 * Abstract base whose int constructor discards its argument and delegates to the empty
 * constructor.
 */
package app.subscription;

public abstract class BaseNode {
    public BaseNode() {}

    public BaseNode(int i) {
        this();
    }
}
