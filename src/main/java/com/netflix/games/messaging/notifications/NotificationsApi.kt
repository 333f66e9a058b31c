package com.netflix.games.messaging.notifications

/** The notifications API that a game gets from NetflixGames. */
interface NotificationsApi
