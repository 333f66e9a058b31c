package app.session;

import app.config.EncodingFormat;

import java.util.HashSet;

class ServiceSet extends HashSet<EncodingFormat> {
    final AbstractSession owner;

    public ServiceSet(AbstractSession session) {
        this.owner = session;
        this.add(session.serviceProvider);
    }
}
