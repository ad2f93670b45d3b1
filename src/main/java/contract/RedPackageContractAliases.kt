package contract

/** The red package presenter and its view, under the package the app popups import. */
typealias RedPackagePresenter = redpackage.RedPackagePresenter
typealias RedPackageView = redpackage.RedPackageView
