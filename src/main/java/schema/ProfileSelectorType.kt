package schema

/** How the SDK settings ask the player to pick a profile: in the menu, on a gate screen, or not at all. */
enum class ProfileSelectorType { MENU, GATE, NONE }
