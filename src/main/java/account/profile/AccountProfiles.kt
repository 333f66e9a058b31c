/*
 * Keeps a labelled copy of a profile list and, at construction, picks the first profile flagged
 * primary and stores its guid and name as a ProfileInfo. The companion fills the text pieces that
 * toString wraps around the label and profiles, running decodeString on each when the class loads,
 * so they are set before any instance can print.
 */
package account.profile

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import w3.ListCopyUtil

class AccountProfiles(
    val label: String,
    profileList: List<UserProfile>,
) {
    val profiles: ArrayList<UserProfile>?
    val primaryProfile: ProfileInfo?
    init {
        // Assigned before findPrimaryProfile runs on the next line, because that method reads this
        // field.
        this.profiles = ListCopyUtil.copy(profileList)
        val primaryUserProfile = findPrimaryProfile()
        this.primaryProfile = primaryUserProfile?.let { ProfileInfo(it.profileGuid, it.profileName) }
    }
    /**
     * Returns the first profile whose isPrimaryProfile is true, or null when the list is null,
     * empty or holds no primary profile.
     */
    fun findPrimaryProfile(): UserProfile? {
        if (!profiles.isNullOrEmpty()) {
            profiles.forEach {
                if (it.isPrimaryProfile) return it
            }
        }
        return null
    }
    override fun toString(): String {
        val sb = StringBuilder(openingText)
        sb.append(label).append(labelSeparator).append(primaryProfile)
        // The non-null assertion throws if the copy step left profiles null; a null primaryProfile
        // is appended as the text null.
        profiles!!.forEach { sb.append(it.toString()) }
        sb.append(closingText)

        return sb.toString()
    }

    companion object {
        internal lateinit var openingText: String
        internal lateinit var labelSeparator: String
        internal lateinit var closingText: String
        // Names used in null-check messages.
        internal lateinit var labelMessageKey: String
        internal lateinit var nullMessageKey: String
        internal lateinit var profilesMessageKey: String
        @JvmField
        var xorKeyTable: CharArray? = null
        init {
            initStrings(false)
        }
        @JvmStatic
        fun initStrings(resetFirst: Boolean) {
            // With resetFirst true the assignments below run twice, and both passes produce the
            // same values.
            if (resetFirst) initStrings(false)
            labelSeparator = decodeString("")
            openingText = decodeString("")
            closingText = decodeString("")
            labelMessageKey = decodeString("")
            nullMessageKey = decodeString("")
            profilesMessageKey = decodeString("")
        }
        // Decodes a string by XOR-ing each char with a lazily generated key table.
        @JvmStatic
        fun decodeString(s: String): String {
            // The table is built only while it is null, so the first call pays for it and later
            // calls reuse it; each entry is (previous + (previous xor index) + 39) % 63 starting
            // from 3, so every entry lies in 0..62, and inputs longer than 32767 chars would index
            // past its end.
            if (xorKeyTable == null) {
                var k = 3
                xorKeyTable = CharArray(32767)
                for (i in 0 until 32767) {
                    xorKeyTable!![i] = ((k + (k xor i) + 39) % 63).also { k = it }.toChar()
                }
            }
            val charsEncrypted = s.toCharArray()
            val decoded = CharArray(s.length)
            for (i in decoded.indices) {
                // decoded starts as all zero chars, so each sum reduces to the input char combined
                // with the table char at the same index.
                decoded[i] = (decoded[i].toInt() + (charsEncrypted[i].toInt() xor xorKeyTable!![i].toInt())).toChar()
            }
            return String(decoded)
        }
    }
}
