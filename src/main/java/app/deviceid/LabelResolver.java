/*
 * Maps an integer flag to one of three labels loaded when the class initializes. Flags 1 and 2
 * each have their own label; every other value, including 0 and negatives, gets the default label.
 */
package app.deviceid;

public abstract class LabelResolver {
    static String labelOne;
    static String labelTwo;
    static String labelDefault;

    static {
        initStrings(false);
    }

    public static String labelFor(int flag) {
        String result;

        switch (flag) {
            case 1:
                result = labelOne;
                break;
            case 2:
                result = labelTwo;
                break;
            default:
                result = labelDefault;
                break;
        }

        return result;
    }

    public static void initStrings(boolean z) {
        // Passing true reruns the false path first; both passes leave the same three fields set.
        if (z) {
            initStrings(false);
        }
        labelOne = DeviceIdBlobCallback.xorDecode("");
        labelTwo = DeviceIdBlobCallback.xorDecode("");
        labelDefault = DeviceIdBlobCallback.xorDecode("");
    }
}
