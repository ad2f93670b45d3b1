package manager

/** The messages' name for the game helper. */
typealias GameUtils = fb.GameUtils
