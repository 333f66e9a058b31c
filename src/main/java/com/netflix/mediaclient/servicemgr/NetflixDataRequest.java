package com.netflix.mediaclient.servicemgr;

/** A request that the request agent can send (MSL or HTTPS). */
public interface NetflixDataRequest {
}
