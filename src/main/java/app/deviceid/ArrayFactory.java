package app.deviceid;

/** Makes the tables that the enum ordinal maps are sized by. */
public final class ArrayFactory {
    private ArrayFactory() {
    }

    public static int[] createArray(int size) {
        return new int[size];
    }
}
