/*
 * Holds a single process-wide message view holder factory and passes both holder lookups to it.
 * Until registerFactory is called, both lookups return null, and a later registration replaces the
 * earlier factory.
 */
package com.veltevio.chat_lib.business.session.viewholder

import com.netease.nimlib.sdk.msg.model.IMMessage

class MsgHolderFactoryManager private constructor() {

    private var factory: BaseMsgViewHolderFactory? = null

    fun getAllHolder(): List<Class<out MsgViewHolderBase>>? {
        return factory?.getAllViewHolders()
    }

    fun getViewHolderByType(message: IMMessage): Class<out MsgViewHolderBase>? {
        return factory?.getViewHolderByType(message)
    }

    fun registerFactory(factory: BaseMsgViewHolderFactory) {
        this.factory = factory
    }

    companion object {

        val instance: MsgHolderFactoryManager by lazy {
            MsgHolderFactoryManager()
        }
    }
}
