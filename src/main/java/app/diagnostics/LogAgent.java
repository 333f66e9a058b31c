/*
 * Marks the logging agent type that EventCache looks up from the registry.
 */
package app.diagnostics;

import com.netflix.mediaclient.service.Agent;

public interface LogAgent extends Agent {
}
