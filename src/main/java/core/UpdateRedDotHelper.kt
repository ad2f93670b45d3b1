package core

import hi.AppContext
import util.ApplicationUtils

/** The settings entrance's red dot of the mine tab's top bar: shown while an update is allowed. */
object UpdateRedDotHelper {
    @JvmStatic
    fun hasRedDot(): Boolean = AppContext.isUpdateAllowed(ApplicationUtils.getContext())
}
