/*
 * Peer set for setManager, seeded with the owning session's service provider.
 */
package app.session;

import encoding.EncodingFormat;

import java.util.HashSet;

class ManagerSet extends HashSet<EncodingFormat> {
    final AbstractSession owner;

    public ManagerSet(AbstractSession manager) {
        this.owner = manager;
        this.add(manager.serviceProvider);
    }
}
