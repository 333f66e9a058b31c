package profile

/** Tells whether a profile guid may be used. */
interface ProfileValidator {
    fun isValid(profileGuid: String?): Boolean
}
