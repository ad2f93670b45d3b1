package banner

/** The banner's data, under the package the trading tab imports. */
typealias BannerData = bean.BannerData
