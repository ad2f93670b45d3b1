package app

/** The games helper, under the package the game detail page's bottom bar imports. */
typealias GameActionHelper = core.GameActionHelper
