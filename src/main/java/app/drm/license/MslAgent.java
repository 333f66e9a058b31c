/*
 * Marks MslAgent as an Agent type without adding any members.
 */
package app.drm.license;

import com.netflix.mediaclient.service.Agent;

public interface MslAgent extends Agent {

}
