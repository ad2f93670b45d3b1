package gamedetail

/** The game detail page's parts and their host, under the package this package's views import. */
typealias Host = mc.Host
typealias HostedView = mc.HostedView
