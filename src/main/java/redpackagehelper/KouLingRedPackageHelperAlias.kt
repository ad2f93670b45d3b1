package redpackagehelper

/** What a red package popup or view is opened with, under the package its Kotlin callers import. */
typealias KouLingRedPackageHelper<T> = b7.KouLingRedPackageHelper<T>
