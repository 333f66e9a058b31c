package app.achievements;

import com.unity3d.player.UnityPlayerActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DateFormats {
    public static final SyncUtils HOLDER = SyncUtils.INSTANCE;
    /**
     * SimpleDateFormat is not thread-safe. Locale.US keeps output independent of device locale.
     */
    /** The current time in milliseconds, the stamp of a local unlock. */
    public static Long now() {
        return HOLDER.currentTimeMillis();
    }

    /** Built on first use, so a pattern SimpleDateFormat refuses fails the parse, not this class. */
    public static final class Pattern {
        public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(UnityPlayerActivity.adjustValue("17091418432C2A48160A57394626295D081F54031E4F3D3234422849"), Locale.US);
    }
}
