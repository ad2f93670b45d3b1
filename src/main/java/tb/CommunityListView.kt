package tb

import g.PageHost

/** The community list under a game's detail: as tall as its posts, or a fixed height when it has none. */
interface CommunityListView : PageHost {
    fun expandCommunityList()

    fun limitCommunityListHeight()
}
