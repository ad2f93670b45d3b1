package fb

/** Installed packages, under the package the pay screen imports. */
typealias DownloadCache = manager.DownloadCache
