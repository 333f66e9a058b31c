/*
 * Shared empty byte array constant; implementers all see the same zero-length instance.
 */
package app.drm;

public interface ConstantBytes {
	byte[] EMPTY = {};
}
