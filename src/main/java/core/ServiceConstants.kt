package core

/** Names shared by the services that the registry builds. */
object ServiceConstants {
    const val TAG = "nf_services"
}
