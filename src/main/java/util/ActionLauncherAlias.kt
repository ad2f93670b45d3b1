package util

/** The one launcher of banner actions, under the name this package's callers use. */
typealias ActionLauncher = launcher.ActionLauncher
