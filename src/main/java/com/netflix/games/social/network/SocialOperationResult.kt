package com.netflix.games.social.network

/** Success of a social operation: the id of the player or invitation it changed. */
data class SocialOperationResult(val id: String)
