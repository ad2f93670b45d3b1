package banner

/** The banner's items, under the package the banner view imports. */
typealias BannerItem = scrollitem.RedPackageScrollItem
typealias KouLingBannerItem = scrollitem.KouLingRedPackageItem
