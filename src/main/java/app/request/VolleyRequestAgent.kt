/*
 * Builds and owns the request queue, routes data requests into it by type, and hands out a lazily
 * built GraphQL repository. initialize sets the stream throttling values from a stored
 * upload-limit preference, registers readyListener on the MSL agent, builds a queue with no cache
 * and an MSL-capable network, restarts its dispatchers, and only then assigns requestQueue and
 * reports a status. enqueueRequest parks MSL requests in pendingRequests while the MSL agent is
 * not ready; PendingRequestListener later feeds them back through enqueueRequest. Once that agent
 * is ready, an MSL request gets its session, collaborators and user credential registry before it
 * reaches the queue. HTTPS requests get a retry policy and registry-supplied helpers, and any
 * other type throws. Both queuing paths dereference requestQueue with !!, so initialize has to
 * finish before a request can be queued.
 */
package app.request

import app.deviceid.ClientAgent
import app.deviceid.EndpointResolver
import app.diagnostics.LogAgent
import app.drm.license.MslAgent
import app.drm.license.LicenseAgent as MslAgentImpl
import app.lifecycle2.DeviceIdStatuses
import account.sync.AgentBase
import account.sync.AgentManager
import bandwidth.UploadLimitConfig
import config.ServiceConfig
import graphql.client.ApolloClientFactory
import graphql.client.GraphQlConfig
import msl.volley.MslHurlStack
import repository.AppConfig
import settings.ConfigHolder
import settings.DispatcherFactory
import settings.RequestConfig

import android.os.Handler
import android.os.Looper

import com.netflix.android.volley.CacheDispatcher
import com.netflix.android.volley.DefaultRetryPolicy
import com.netflix.android.volley.ExecutorDelivery
import com.netflix.android.volley.RequestQueue
import com.netflix.android.volley.toolbox.BasicNetwork
import com.netflix.android.volley.toolbox.ControlledInputStream
import com.netflix.android.volley.toolbox.NoCache
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import com.unity3d.player.UnityPlayerActivity

import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * The config argument is stored as a RequestConfig, which compiles only because ConfigHolder is
 * one; initialize also passes it to MslHurlStack.
 */
class VolleyRequestAgent(
    deviceCategory: PlatformClientContext,
    list: List<String>,
    config: ConfigHolder
) : AgentBase(deviceCategory, list), RequestAgent, ServiceConfig {
    /**
     * Stays null until the end of initialize; enqueueRequest dereferences it with !!, and
     * graphQLRepository throws while it is null.
     */
    @JvmField
    var requestQueue: RequestQueue? = null

    @JvmField
    val config: RequestConfig = config

    /**
     * The timeout used for HTTPS retry policies; since it is 10000, the 2500 fallback in
     * enqueueRequest is not taken.
     */
    @JvmField
    val timeoutMs = 10000

    /**
     * Its url is read when the GraphQL client is built, and it is passed to every HTTPS request
     * through handleResult.
     */
    @JvmField
    val platformStore = EndpointResolver(deviceCategory)

    /**
     * Holds the repository after the first successful get of graphQLRepository, so later reads
     * reuse the same instance.
     */
    internal var repository: AppConfig? = null

    /** The endpoint that GraphQL requests are sent to; its cachedUrl can point elsewhere. */
    override val endpointConfig: EndpointResolver
        get() = platformStore

    /**
     * MSL requests that arrived while the MSL agent was not ready; it is a synchronized list
     * because the listener reads and clears it as well as this agent.
     */
    @JvmField
    val pendingRequests: MutableList<MSLVolleyRequest<*>> =
        Collections.synchronizedList(ArrayList())

    override val agentName: String =
        Interceptors.decode(UnityPlayerActivity.adjustValue("3327292735203A11141D1E01"))

    /**
     * A single listener instance, registered on the MSL agent in initialize, ties that agent's
     * readiness to replaying pendingRequests.
     */
    @JvmField
    val readyListener = PendingRequestListener(this)

    /**
     * Synchronized on the agent, so enqueue calls, replays from the listener included, run one at
     * a time. Returns true only once the request has been passed to the queue; null, parked,
     * key-less or unwireable MSL requests give false, and unsupported types throw.
     */
    @Synchronized
    override fun enqueueRequest(request: NetflixDataRequest?): Boolean {
        if (request == null) {
            Log.w(
                Interceptors.decode(UnityPlayerActivity.adjustValue("1324023E3F26263F011331123D3B2B")),
                Interceptors.decode(UnityPlayerActivity.adjustValue("2F272C253F2125701A0B501B2D39337B"))
            )
            // A null request is logged and rejected without touching the queue.
            return false
        } else if (request is MSLVolleyRequest<*>) {
            // The !! throws if the registry holds no MSL agent, so that agent has to be registered
            // before any MSL request arrives.
            val mslAgent = ((registry as AgentManager).getAgent(MslAgent::class.java) as MslAgent?)!!
            if (!(mslAgent as AgentBase).isReady) {
                Log.w(
                    Interceptors.decode(UnityPlayerActivity.adjustValue("1324023E3F26263F011331123D3B2B")),
                    Interceptors.decode(UnityPlayerActivity.adjustValue("301111703B35343E07581906783B302E7D2F31202D3B6464242336227C342A321C3C3E07"))
                )
                // Parked rather than dropped; when the MSL agent becomes ready,
                // PendingRequestListener passes the request back here, and it then takes the ready
                // branch.
                pendingRequests.add(request)
                return false
            } else {
                val message = StringBuilder(
                    Interceptors.decode(UnityPlayerActivity.adjustValue("3C2639393435711D203450073D242A3F2E2974"))
                ).append(RequestLabel.requestName(request))
                    .append(Interceptors.decode(UnityPlayerActivity.adjustValue("5D3632702B27342516565E5B")))
                    .toString()
                Log.d(
                    Interceptors.decode(UnityPlayerActivity.adjustValue("1324023E3F26263F011331123D3B2B")),
                    message
                )
                // Only Apollo GraphQL requests carry the profile header that is checked below and
                // trimmed later.
                val isApolloRequest = request is NetflixApolloMslVolleyRequest
                var profileGuid: String? = null
                if (isApolloRequest) {
                    // Any failure while reading the header counts as having no profile id, so such
                    // a request carries on to wiring.
                    try {
                        val header =
                            (request as NetflixApolloMslVolleyRequest).requestHeaders[
                                Interceptors.decode(UnityPlayerActivity.adjustValue("256F13352E343D390B55391B2C302D343C3179113B2D2E2D3B276D00292F2B"))
                            ] as String?
                        profileGuid = header
                    } catch (e: Exception) {
                        profileGuid = null
                    }
                }
                // A non-empty profile id whose key the MSL agent has not cached makes the call
                // return false, and the request is neither parked nor queued; an absent or empty
                // id goes on to wiring.
                if (profileGuid != null && profileGuid.isNotEmpty() && !(mslAgent as MslAgentImpl).isKeyCached(
                        profileGuid
                    )
                ) {
                    return false
                } else {
                    // The same MSL agent, viewed through its implementation type, supplies the
                    // session, the lazily built collaborators, the context and the handler.
                    val agentImpl = mslAgent as MslAgentImpl
                    // Wires the MSL agent's collaborators into the request; stops early when the session cannot be read
                    run {
                        try {
                            request.mslStore = agentImpl.clientSession
                        } catch (e: Throwable) {
                            Log.exception(
                                Interceptors.decode(UnityPlayerActivity.adjustValue("1324023D293E0E31141D1E01")),
                                e,
                                Interceptors.decode(UnityPlayerActivity.adjustValue("3B23343C3F3671241C5811113C752D3F2C2831323D6368103F2B33673F27216301383D0338095B1B203B3E7D1F190B1E5924283841011A1A0B0F180D194E151078230533387F702D0D01010A377D293227393C7F273624613F2D7F342D25632602413D23341E2D352770353F1218155155301C051A14451C1B0E1C4D0807430C23341D183A250E4921235D0C2E5A101F303761382D780A1B68"))
                            )
                            // The remaining wiring is skipped and the request is not queued.
                            return false
                        }
                        // Touches the lazily created client agent
                        agentImpl.netflixAgentLazy.value
                        // The client is whatever the registry holds for RequestAgent; the timeout
                        // lookup below casts that same agent to VolleyRequestAgent.
                        request.mslClient =
                            (agentImpl.registry as AgentManager).getAgent(RequestAgent::class.java)!! as RequestAgent
                        request.cancelRequest()
                        request.mslContext = agentImpl.storageAgentLazy.value
                        request.userAgent = agentImpl.userAgentLazy.value
                        request.errorMapper = agentImpl
                        // This agent acts as the request's ServiceConfig, which exposes
                        // endpointConfig and graphQLRepository.
                        request.config = this@VolleyRequestAgent
                        request.setupUrl()
                        request.context = agentImpl.appContext
                        request.handler = agentImpl.mainHandler
                        val configuredTimeout =
                            ((agentImpl.registry as AgentManager).getAgent(RequestAgent::class.java)!! as VolleyRequestAgent).timeoutMs
                        val profileLogPrefix =
                            Interceptors.decode(UnityPlayerActivity.adjustValue("0D303236333E347000081516313336397D2F31306924273677"))
                        // For Apollo requests the full profile id selects a profile-specific
                        // credential registry before the header is shortened.
                        if (isApolloRequest) {
                            try {
                                val headers = (request as NetflixApolloMslVolleyRequest).requestHeaders
                                val profileId = headers[
                                    Interceptors.decode(UnityPlayerActivity.adjustValue("256F13352E343D390B55391B2C302D343C3179113B2D2E2D3B276D00292F2B"))
                                ] as String?
                                Log.d(
                                    Interceptors.decode(UnityPlayerActivity.adjustValue("1324023D293E0E31141D1E01")),
                                    StringBuilder(profileLogPrefix).append(profileId).toString()
                                )
                                // For example, a 12-character id keeps its first 5 characters in
                                // the header, while a 3-character id stays whole because of
                                // Math.min.
                                if (!StringUtils.isEmpty(profileId)) {
                                    val credentialRegistry =
                                        agentImpl.userAgentLazy.value.getMSLUserCredentialRegistry(profileId)
                                    request.credentialRegistry = credentialRegistry
                                    // Keeps only a short prefix of the profile id in the header map
                                    headers!![
                                        Interceptors.decode(UnityPlayerActivity.adjustValue("256F13352E343D390B55391B2C302D343C3179113B2D2E2D3B276D00292F2B"))
                                    ] = profileId!!.substring(0, Math.min(profileId.length, 5))
                                }
                            } catch (e: Exception) {
                                // Failures are only logged and wiring goes on, so a request that
                                // got no registry here falls through to the default one below.
                                Log.e(
                                    Interceptors.decode(UnityPlayerActivity.adjustValue("1324023D293E0E31141D1E01")),
                                    Interceptors.decode(UnityPlayerActivity.adjustValue("18302F3F28722335121C191B3F75373F3C3931333A"))
                                )
                            }
                        }
                        // With no profile-specific registry the user agent's default registry is
                        // used; if one was already set, it is kept and only logged along with the
                        // agent name.
                        if (request.credentialRegistry == null) {
                            request.credentialRegistry = agentImpl.userAgentLazy.value.getMSLUserCredentialRegistry()
                        } else {
                            val registryTag =
                                Interceptors.decode(UnityPlayerActivity.adjustValue("1324023D293E0E31141D1E01"))
                            val registryPrefix =
                                Interceptors.decode(UnityPlayerActivity.adjustValue("2F272C253F212570"))
                            Log.d(
                                registryTag,
                                StringBuilder(registryPrefix).append(agentImpl.agentName)
                                    .append(Interceptors.decode(UnityPlayerActivity.adjustValue("5D233A353426713900580506313B387A34292761263526641A110C122F233D001B3C2916331312152205223A01021A020041")))
                                    .append(request.credentialRegistry).toString()
                            )
                        }
                    }
                }
            }
            // Reached only after every wiring step has run; the request goes to the queue's a
            // method, and the !! throws if initialize has not finished.
            requestQueue!!.a(request)
        } else if (request is HttpsVolleyRequest<*>) {
            val message = StringBuilder(
                Interceptors.decode(UnityPlayerActivity.adjustValue("3C263939343571341A0A15162C752D3F2C2831323D62"))
            ).append(RequestLabel.requestName(request))
                .append(Interceptors.decode(UnityPlayerActivity.adjustValue("5D3632702B27342516565E5B")))
                .toString()
            Log.d(
                Interceptors.decode(UnityPlayerActivity.adjustValue("1324023E3F26263F011331123D3B2B")),
                message
            )
            // Each collaborator comes from the registry as a nullable value and is set on the
            // request unchanged, so a missing agent leaves that field null.
            val clientAgent =
                (registry as AgentManager).getAgent(ClientAgent::class.java) as ClientAgent?
            val logAgent = (registry as AgentManager).getAgent(LogAgent::class.java) as LogAgent?
            val userAgent =
                (registry as AgentManager).getAgent(UserAgent::class.java) as UserAgent?
            val timeout = timeoutMs
            val timeoutMessage = StringBuilder(
                Interceptors.decode(UnityPlayerActivity.adjustValue("2E272924333C3670171D16142D392B7A2934392426373C6421232C323966292C1B79291229065B062B2632381B054E041641"))
            ).append(timeout)
                .append(Interceptors.decode(UnityPlayerActivity.adjustValue("5D2F2E")))
                .toString()
            Log.d(
                Interceptors.decode(UnityPlayerActivity.adjustValue("1324023E3F26263F011331123D3B2B")),
                timeoutMessage
            )
            // Uses timeoutMs, and falls back to 2500 only when the value is zero or negative; the
            // second argument is 1.0f.
            request.retryPolicy = DefaultRetryPolicy(
                if (timeout > 0) timeout else 2500,
                1.0f
            )
            request.session = clientAgent
            request.requestHelper = logAgent
            request.userAgent = userAgent
            // Hands the endpoint resolver to the request before it is queued.
            request.handleResult(platformStore)
            // Like the MSL path, this fails with !! if requestQueue has not been set by
            // initialize.
            requestQueue!!.a(request)
        } else {
            // Any type other than MSL and HTTPS requests throws, with the class's simple name
            // appended to the message.
            throw IllegalStateException(
                Interceptors.decode(UnityPlayerActivity.adjustValue("332D2970292721201C0A04103C7536372D31312C2C2C3C25232B2F297C292963273C3915310E03302F23260F0D001B150A154156")) +
                        request.javaClass.simpleName
            )
        }
        // Reached only by the two paths that passed the request to the queue.
        return true
    }

    @Throws(
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class
    )
    /**
     * The order inside matters: throttling values are set first, the ready listener is registered
     * next, then the queue is built and its dispatchers are started, and the status is reported
     * last.
     */
    override fun initialize() {
        val tag = UnityPlayerActivity.adjustValue("1324023E3F26263F011331123D3B2B")
        Log.d(
            Interceptors.decode(tag),
            Interceptors.decode(UnityPlayerActivity.adjustValue("3923293108372025160B04263D3B3B3F2F14393125623B303630342E32216F270610231A2949"))
        )
        Log.d(
            Interceptors.decode(tag),
            Interceptors.decode(UnityPlayerActivity.adjustValue("0E272913353C25221C143E102C223028360E24242C266830253725"))
        )
        BasicNetwork.c = true
        val context = clientContext.context
        // The stored index defaults to 0 when the preference is absent; it is mapped to a level,
        // and that level's maxBandwidth drives the ControlledInputStream values.
        val limitIndex = PreferenceUtils.getIntPref(
            context,
            Interceptors.decode(UnityPlayerActivity.adjustValue("19273F253D0D3F35070F1F07330A2C2A3838301E222731")),
            0
        )
        val limits = UploadLimitConfig.limits
        val maxBandwidth = limits.forLevel(limits.forIndex(limitIndex).level).maxBandwidth
        val bandwidthMessage = StringBuilder(
            Interceptors.decode(UnityPlayerActivity.adjustValue("0E27313539263434530B00103D3116341F34203219273A1732212F2938667263"))
        ).append(maxBandwidth).toString()
        Log.d(
            Interceptors.decode(UnityPlayerActivity.adjustValue("1324023E3F26263F011323053D303B1932332033262E")),
            bandwidthMessage
        )
        // For example, a maxBandwidth of 8000 gives b = 8000 / 8 = 1000 and c = 1000 * 25 / 1000 =
        // 25; a value of -1 sets b to -1 and leaves c unchanged.
        if (maxBandwidth != -1L) {
            ControlledInputStream.b = maxBandwidth / 8L
            ControlledInputStream.c =
                ControlledInputStream.b * 25L / TimeUnit.SECONDS.toMillis(1L)
        } else {
            ControlledInputStream.b = -1L
        }
        // The !! throws without an MSL agent; the listener added here lets MSL requests parked
        // before readiness be replayed, or cleared if that agent fails.
        val mslAgent = (registry as AgentManager).getAgent(MslAgent::class.java)!! as MslAgent
        (mslAgent as AgentBase).addListener(readyListener)

        Log.d(
            Interceptors.decode(tag),
            Interceptors.decode(UnityPlayerActivity.adjustValue("3E3038312E3B3F37531C110139752D3F2C2831323D623931323725672B2F3B2B492D250138061F2421382B2E010B0B5016075B42"))
        )
        // Nothing is cached, the network wraps an MSL HURL stack built with this agent's config,
        // and responses are delivered through a Handler on the main looper, that is, on the main
        // thread.
        val noCache = NoCache()
        val network = Interceptors(
            clientContext.context,
            MslHurlStack(clientContext.context, config)
        )
        val dispatcherFactory = DispatcherFactory()
        val responseDelivery = ExecutorDelivery(Handler(Looper.getMainLooper()))
        val queue = RequestQueue(noCache, network, responseDelivery, dispatcherFactory)

        // Stops any running dispatchers before starting fresh ones
        val cacheDispatcher = queue.j
        if (cacheDispatcher != null) {
            cacheDispatcher.e = true
            cacheDispatcher.interrupt()
        }
        for (dispatcher in queue.i) {
            dispatcher?.a()
        }
        // The fresh cache dispatcher is built from the queue's own fields and stored in queue.j
        // before it is started, so a later restart finds it there.
        val newCacheDispatcher = CacheDispatcher(queue.d, queue.e, queue.f, queue.h)
        queue.j = newCacheDispatcher
        newCacheDispatcher.start()
        // Thread names start with queue.l's text plus a fixed suffix when l is set, and with
        // nothing otherwise.
        val namePrefix = if (queue.l != null) {
            queue.l.toString() + UnityPlayerActivity.adjustValue("43")
        } else {
            UnityPlayerActivity.adjustValue("")
        }
        // The length of queue.i fixes how many dispatchers are created; each one comes from
        // queue.k.a, has its slot index appended to its name, and is stored in that slot before it
        // starts.
        for (index in queue.i.indices) {
            val dispatcher = queue.k.a(queue.e, queue.g, queue.f, queue.h, namePrefix + index)
            queue.i[index] = dispatcher
            dispatcher.start()
        }
        // Assigned only after every dispatcher has started, so a non-null requestQueue always
        // means the queue's threads are running.
        requestQueue = queue
        Log.d(
            Interceptors.decode(tag),
            Interceptors.decode(UnityPlayerActivity.adjustValue("3923293108372025160B04263D3B3B3F2F14393125622C2B1E2C29337C25202E19352807380355"))
        )
        // Reported last, once requestQueue is assigned: the agent is ready.
        onStatusChanged(DeviceIdStatuses.DEFAULT)
    }

    /**
     * Throws until initialize has run; built on first use, so the endpoint (platformStore.cachedUrl
     * may name a local server) is read once it is set rather than at the start.
     */
    override val graphQLRepository: GraphQLRepository
        /**
         * Synchronized, so concurrent first reads build only one AppConfig; the URL string is
         * taken from platformStore.url at that moment and is not refreshed afterwards.
         */
        @Synchronized get() = repository ?: if (requestQueue == null) throw IllegalStateException(
            Interceptors.decode(UnityPlayerActivity.adjustValue("3A303C2032031D0216081F0631213028247D3A2E3D62212A3E362926302F35260D"))
        ) else AppConfig(ApolloClientFactory(GraphQlConfig(platformStore.url.toString(), this))).also { repository = it }
}
