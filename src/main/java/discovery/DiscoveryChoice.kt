package discovery

/** Which discovery screen follows a sign-in: the profile gate, the home page, or none. */
enum class DiscoveryChoice {
    PROFILE_GATE,
    HOME,
    NONE
}

/** The choice named by a discovery-mode setting; an unknown or missing one means none. */
fun toDiscoveryChoice(mode: Any?): DiscoveryChoice =
    DiscoveryChoice.entries.firstOrNull { it.name.equals(mode?.toString(), ignoreCase = true) } ?: DiscoveryChoice.NONE
