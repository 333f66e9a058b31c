package app.session;

import app.config.EncodingFormat;

import java.util.HashSet;

class ManagerSet extends HashSet<EncodingFormat> {
    final AbstractSession owner;

    public ManagerSet(AbstractSession manager) {
        this.owner = manager;
        this.add(manager.serviceProvider);
    }
}
