package com.netflix.mediaclient.service.user

import app.config.AchievementsFeatureKey

/** The profile gate setting, read beside the SDK settings of [settingsAgent]. */
class ProfileGateConfigImpl(val settingsAgent: AchievementsFeatureKey, override val disabled: Boolean = false) : ProfileGateConfig
