package previewdata

import model.ProfileData

/** A profile for the screens' previews. */
fun previewProfileData(): ProfileData = ProfileData(guid = "preview", profileName = "Player")
