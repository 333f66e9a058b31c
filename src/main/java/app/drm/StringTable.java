/*
 * Keeps one string filled at class load by WidevineDeviceProps.decodeString; getTableValue returns
 * it only for mode 1, and any other mode throws NullPointerException via throw null.
 */
package app.drm;

public abstract class StringTable {

	static String tableValue;

	public static String getTableValue(int mode) {
		if (mode != 1) {
			throw null;
		}

		return tableValue;
	}

	public static void initStrings(boolean repeat) {
		if (repeat) {
			initStrings(false);
		}

		tableValue = WidevineDeviceProps.decodeString("");
	}

	static {
		initStrings(false);
	}
}
