/*
 * Peer set for the constructor, seeded with the owning session's service provider.
 */
package app.session;

import encoding.EncodingFormat;

import java.util.HashSet;

class ServiceSet extends HashSet<EncodingFormat> {
    final AbstractSession owner;

    public ServiceSet(AbstractSession session) {
        this.owner = session;
        this.add(session.serviceProvider);
    }
}
