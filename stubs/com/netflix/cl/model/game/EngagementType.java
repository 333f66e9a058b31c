// Stand-in for the client-event-logging library: how the user engages with the game.
package com.netflix.cl.model.game;

public enum EngagementType {
    active,
    passive
}
