package notice

/** The trading notices, under the package the goods detail imports. */
typealias SellerNoticeConfig = config.SellerNoticeConfig
