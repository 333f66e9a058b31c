package app.network.session

import com.netflix.mediaclient.service.Agent

/** An agent that owns a session socket. */
internal interface AgentApi : Agent
