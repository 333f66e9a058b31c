package com.netflix.mediaclient.service

import account.sync.SyncAgent
import app.backend.GameSessionAgent
import app.config.UserAgentManager
import app.diagnostics.EventScheduler
import app.diagnostics.CrashReporter
import app.diagnostics.LoggerInitializer
import app.deviceid.WidevineDeviceIdProvider
import app.drm.DrmErrorReporter
import app.drm.license.LicenseAgent
import app.flow.ConfigValue
import app.flow.FlowAgent
import eventlogging.DefaultEventLogger
import handoff.HandoffAgentImpl
import app.json.ContextHolder
import app.request.VolleyRequestAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.Dispatchers
import profile.ProfileValidatorImpl
import settings.ConfigHolder

/**
 * Creates the agents that the platform registers in its agent manager and starts: the log agent and
 * the request agent that the others use, then the user agent, the config agent, the game session
 * agent, the profile validator and the sync agent that the service registry and the user agent look
 * up, the handoff agent that the user agent clears on sign-out, and the device-id agent and the
 * license agent of the message layer (sharing one DRM error reporter), and the real-time
 * subscription agent that the social echoes look up. The hidden agent names read
 * the same, so a dependency names its agent's class (see agentKey); the platform starts the agents
 * that wait for none at once, each other one when its dependencies are ready, and reports ready when
 * each one is.
 */
object PlatformAgents {
    @JvmStatic
    fun create(clientContext: PlatformClientContext): List<Agent> {
        val configAgent = UserAgentManager(clientContext, emptyList(), Dispatchers.IO, Dispatchers.Default)
        // A crash is stored for the next start, whose logging reports it
        CrashReporter.installHandler(ContextHolder(clientContext.context))
        val drmErrors = DrmErrorReporter(clientContext.context, DefaultEventLogger())
        return listOf(
            EventScheduler(clientContext, LoggerInitializer.startLogging(clientContext.context), emptyList()),
            VolleyRequestAgent(clientContext, emptyList(), ConfigHolder()),
            configAgent,
            // The config agent's own user agent, so both hand out the same user.
            configAgent.userStatus.value,
            GameSessionAgent(clientContext, emptyList()),
            // The user agent checks profile guids through it
            ProfileValidatorImpl(clientContext, emptyList()),
            SyncAgent(clientContext, emptyList()),
            HandoffAgentImpl(clientContext, emptyList()),
            WidevineDeviceIdProvider(clientContext, emptyList(), drmErrors, Dispatchers.IO),
            // The license agent reads the device-id agent's provisioned generator
            LicenseAgent(clientContext, drmErrors, listOf(WidevineDeviceIdProvider::class.java.name)),
            FlowAgent(clientContext, emptyList(), ConfigValue())
        )
    }
}
