package l7

import j7.AccountCenter

/** The IM session that sets up red package reminders over WeChat. */
object RemindTarget {
    @JvmStatic
    fun current(): String = AccountCenter.get().config().remindSessionId()
}
