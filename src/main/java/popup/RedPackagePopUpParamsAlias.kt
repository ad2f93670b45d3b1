package popup

/** What a red package popup is opened with, under the name the official popups use. */
typealias RedPackagePopUpParams<T> = b7.KouLingRedPackageHelper<T>
