package com.netflix.mediaclient.service;

import account.sync.AgentListener;
import account.sync.AgentManager;

/** The started platform: its agents, and listeners told once the user agent is ready. */
public interface NetflixPlatform {
    AgentManager getAgentManager();

    boolean isReady();

    void start();

    void addListener(AgentListener listener);

    boolean removeListener(AgentListener listener);
}
