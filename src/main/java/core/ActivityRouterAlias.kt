package core

/** The app's one router, under the name this package's callers use. */
typealias ActivityRouter = router.ActivityRouter
