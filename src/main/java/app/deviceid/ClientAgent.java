/*
 * Declares no members of its own; an implementer is simply an Agent under this narrower type.
 */
package app.deviceid;

import com.netflix.mediaclient.service.Agent;

public interface ClientAgent extends Agent {}
