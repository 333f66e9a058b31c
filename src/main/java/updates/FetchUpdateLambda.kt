package updates

/** Hears that the menu's tabs were updated; the game app context holds the one that is set. */
interface FetchUpdateLambda
