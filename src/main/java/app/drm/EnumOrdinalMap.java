/*
 * Fills two int lookup tables once at class load. In sessionStateMap, SessionState.STOPPED gets 1,
 * STARTED gets 2 and every other state stays 0. In ordinalMap, indices 1, 0 and 2 get 1, 2 and 3.
 */
package app.drm;

import app.deviceid.ArrayFactory;

// Lookup tables used by switch statements over enum ordinals.
abstract class EnumOrdinalMap {
	static final int[] sessionStateMap = new int[SessionState.values().length];
	static final int[] ordinalMap;

	static {
		try {
			sessionStateMap[SessionState.STOPPED.ordinal()] = 1;
		} catch (NoSuchFieldError e) { }
		try {
			sessionStateMap[SessionState.STARTED.ordinal()] = 2;
		} catch (NoSuchFieldError e) { }
		int[] ordinals = new int[ArrayFactory.createArray(3).length];
		ordinalMap = ordinals;
		try {
			ordinals[1] = 1;
		} catch (NoSuchFieldError e) { }
		try {
			ordinals[0] = 2;
		} catch (NoSuchFieldError e) { }
		try {
			ordinals[2] = 3;
		} catch (NoSuchFieldError e) { }
	}
}
