package notifications

import com.netflix.mediaclient.service.NetflixPlatform

/** Gives the notifications the platform they are delivered through. */
class NotificationPlatformAdapter(val platform: NetflixPlatform)
