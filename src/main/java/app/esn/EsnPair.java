/*
 * Holds two strings that are compared by value. Its text form comes from EsnKeyFormat.serialize.
 * EsnManager fills it with the device property value and the MAC text.
 */
package app.esn;

import java.util.Objects;

/**
 * Device ID pair - system ID + device ID.
 */
public final class EsnPair {
    /* system ID */
    public final String systemId;
    /* device ID */
    public final String deviceId;

    public EsnPair(String sysId, String devId) {
        systemId = sysId;
        deviceId = devId;

    }

    @Override
    public final boolean equals(Object other) {
        // Only objects of exactly this class can be equal, so subclasses are never equal to a
        // pair.
        boolean z = true;
        if (this == other) {
            return true;
        } else if (other != null) {
            if (EsnPair.class == other.getClass()) {
                EsnPair esnPair = (EsnPair) other;
                if (!Objects.equals(systemId, esnPair.systemId) || !Objects.equals(deviceId, esnPair.deviceId)) {
                    z = false;
                }
                return z;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constant Boolean.FALSE takes part in every hash. Equal pairs still hash the same,
        // which keeps hashCode consistent with equals.
        return Objects.hash(new Object[]{Boolean.FALSE, systemId, deviceId});
    }

    @Override
    public final String toString() {
        return EsnKeyFormat.serialize(this);
    }

}
