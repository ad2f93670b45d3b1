package manager

import proto.DiscoverTab

/**
 * The discover tab's server pages (web pages, each with its title and icon), from the launch
 * data; the discover tab shows them after its own pages.
 */
class CommonGameListManager private constructor() {

    var tabDataList: List<DiscoverTab> = emptyList()

    companion object {
        @JvmField
        val instance = CommonGameListManager()
    }
}
