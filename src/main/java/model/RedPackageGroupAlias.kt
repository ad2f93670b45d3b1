package model

/** A kind of red packages held for a game, under the package its holder imports. */
typealias RedPackageGroup = redpackage.RedPackageGroup
