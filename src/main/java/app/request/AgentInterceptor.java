/*
 * Combines Agent and DataRequestSender into one type without adding members.
 */
package app.request;

import com.netflix.mediaclient.service.Agent;

public interface AgentInterceptor extends Agent, DataRequestSender {}
