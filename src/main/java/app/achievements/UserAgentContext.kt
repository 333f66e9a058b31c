package app.achievements

import account.sync.AgentBase
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

/** The platform's client context that the user agent runs in (the agent base's own). */
internal val UserAgent.clientContext: PlatformClientContext?
    get() = (this as? AgentBase)?.clientContext
