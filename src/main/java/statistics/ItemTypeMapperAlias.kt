package statistics

/** The banner action's type name, as the launcher of banner actions names it. */
typealias ItemTypeMapper = launcher.ActionLauncher
