package v3

/** The loading dialog, under the package the recycle records import. */
typealias LoadingManager = loading.LoadingManager
