/*
 * Builds a lookup table from PresenceStatus ordinal to a small case number, which lets code switch
 * on presence status values.
 */
package app.social.db;

import com.netflix.games.social.PresenceStatus;

// Maps PresenceStatus ordinals to switch case labels
abstract class PresenceStatusMapper {
    /**
     * Sized to the enum's constant count; ONLINE maps to 1, OFFLINE to 2, any other ordinal stays
     * 0.
     */
    static final int[] $SwitchMap$com$netflix$games$social$PresenceStatus = new int[PresenceStatus.values().length];

    static {
        // Each assignment is guarded separately, so if one constant is absent at run time the
        // other entry is still filled.
        try {
            $SwitchMap$com$netflix$games$social$PresenceStatus[PresenceStatus.ONLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$netflix$games$social$PresenceStatus[PresenceStatus.OFFLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
