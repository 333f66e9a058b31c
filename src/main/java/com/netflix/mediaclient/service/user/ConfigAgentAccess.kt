package com.netflix.mediaclient.service.user

import account.sync.AgentManager
import app.config.UserAgentManager
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/** The device's shared store, as the user agent reads it through the config agent: the store of the agents' registry. */
internal fun UserAgentManager.getStoreApi(): NgpStoreApi = (registry as AgentManager).ngpStoreApi

/** The profile gate setting, read beside the config agent's SDK settings. */
internal val UserAgentManager.profileGateConfig: Lazy<ProfileGateConfig>
    get() = lazyOf(ProfileGateConfigImpl(this))
