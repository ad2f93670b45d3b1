package contract

import g.PageHost

/** A list of the user's gifts (claimed or expired) that the gift loaders answer. */
interface StatTracker : PageHost
