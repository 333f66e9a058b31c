package model;

/** The device settings that the platform's config hands down. */
public final class DeviceSettings {
    private final Boolean skipDeviceIdLookup;

    public DeviceSettings(Boolean skipDeviceIdLookup) {
        this.skipDeviceIdLookup = skipDeviceIdLookup;
    }

    /** True when the shared device-id store need not be read at start. */
    public Boolean skipDeviceIdLookup() {
        return skipDeviceIdLookup;
    }
}
