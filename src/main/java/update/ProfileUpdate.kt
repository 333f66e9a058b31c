package update

import tokens.BookmarkEntry
import tokens.MasterToken

/** The pending profile switch's tokens: the master token and the user's token that the switch was granted with. */
data class ProfileUpdate(val scope: MasterToken, val claim: BookmarkEntry)
