package redpackagepresenter

/** The red package presenter, under the package the banner imports. */
typealias RedPackagePresenterImpl = presenter.RedPackagePresenterImpl
