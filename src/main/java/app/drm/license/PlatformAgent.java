/*
 * Exposes a ClientAgent's Android Context and its device session ESN, and owns a ConnectionMonitor
 * built from that context.
 */
package app.drm.license;

import account.sync.AgentBase;
import android.content.Context;
import app.deviceid.ClientAgent;
import app.deviceid.WidevineDeviceIdProvider;
import token.MessageWrapper;

public final class PlatformAgent implements MessageWrapper {
    public final ClientAgent manager;
    public final ConnectionMonitor store;

    public PlatformAgent(ClientAgent clientAgent) {
        this.manager = clientAgent;
        // Must follow the manager assignment, since getContext reads manager to build the monitor.
        this.store = new ConnectionMonitor(getContext());
    }

    public final ConnectionMonitor getStore() {
        return this.store;
    }

    public final Context getContext() {
        return ((AgentBase) this.manager).getClientContext().getContext();
    }

    public final String getUserName() {
        // Requires manager to also be a WidevineDeviceIdProvider.
        return ((WidevineDeviceIdProvider) this.manager).getSession().esn;
    }
}
