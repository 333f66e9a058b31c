package com.netflix.mediaclient.service.msl

import com.netflix.mediaclient.servicemgr.NetflixDataRequest

/** A request that goes out wrapped in the message-security layer. */
interface MSLRequest : NetflixDataRequest
