package com.netflix.games.player.profiles

/** The profiles API that a game gets from NetflixGames. */
interface ProfilesApi
