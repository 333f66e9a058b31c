/*
 * Abstract base whose int constructor ignores its flag and delegates to the no-argument one.
 */
package app.base;

public abstract class AbstractBase {
  public AbstractBase(int flag) {
    this();
  }

  public AbstractBase() {
  }
}
