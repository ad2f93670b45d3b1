package ic

import android.app.Activity
import mc.HostedView
import mc.MainContentView
import proto.GameSoftDataEx
import proto.SoftData

/** Builds the game detail page's parts for a game: the bottom part and the parts above it, in order. */
interface ContentFactory {
    fun createMainContent(activity: Activity, softData: SoftData, softDataEx: GameSoftDataEx?): MainContentView

    fun createContentViews(activity: Activity, softData: SoftData, softDataEx: GameSoftDataEx?): List<HostedView>
}
