package handoff

/** The agent that hands a game over between the player's devices; the user agent clears what it stored on sign-out. */
interface HandoffAgent
