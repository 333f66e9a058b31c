/*
 * Declares five public, mutable static name fields with no initializers, so each is null until
 * something assigns it.
 */
package app.ngpstore;

public abstract class StoreNames {
    public static String deviceIdStoreName;
    public static String featureFlagsStoreName;
    public static String logoutStoreName;
    public static String ngpStoreName;
    public static String ssoStoreName;
}
