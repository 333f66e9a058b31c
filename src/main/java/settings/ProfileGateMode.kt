package settings

/** Where the profile choice is offered: the menu, the profile gate, or nowhere. */
enum class ProfileGateMode { MENU, GATE, NONE }
