/*
 * Plain holder pairing a LicenseManager with a SecureToken; both fields are package-visible and
 * mutable.
 */
package app.drm;

import crypto.LicenseManager;
import app.error.SecureToken;

public class SessionPair {
	LicenseManager session;
	SecureToken listener;

	public SessionPair(LicenseManager session, SecureToken listener) {
		this.session = session;
		this.listener = listener;
	}
}
