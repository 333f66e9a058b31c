package app.social.webbridge

/** What the app offers the social web page, sent in SocialInitConfig. */
enum class Capability {
    CAN_OPEN_URLS
}

/** A view of the social web page that the app can ask for; value is its name on the page. */
enum class WebBridgeView(val value: String) {
    FRIENDS_LIST("friendsList"),
    SOCIAL_ACTION_SHEET("socialActionSheet")
}
