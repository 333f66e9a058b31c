package account.profile

/** The guid and name of an account's primary profile. */
data class ProfileInfo(val profileGuid: String?, val profileName: String?)
