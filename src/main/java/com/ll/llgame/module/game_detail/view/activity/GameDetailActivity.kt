/*
 * Game detail screen that keeps the base behavior and supplies GameDetailContentFactory.
 */
package com.ll.llgame.module.game_detail.view.activity

import content.ContentFactory
import content.GameDetailContentFactory

class GameDetailActivity : BaseGameDetailActivity() {

    override fun createContentFactory(): ContentFactory {
        return GameDetailContentFactory()
    }
}
