package account.sync

/** Holds the account sync's hidden strings; it decodes nothing and gives each one back as it is. */
object HashCodeHelper {
    @JvmStatic
    fun decode(value: String): String = value
}
