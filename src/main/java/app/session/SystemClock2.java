/*
 * Clock reporting the system wall-clock time in milliseconds since the epoch.
 */
package app.session;

public class SystemClock2 implements Clock {
    @Override
    public long currentTime() {
        return System.currentTimeMillis();
    }
}
