package com.ll.llgame.module.main.view.widget.holder

import proto.AccountGameUin
import proto.MySoftData

/** The accounts the user holds in a game, as the playing row sums their prices. */
val MySoftData.accountGameUins: List<AccountGameUin>
    get() = accountGameUinsList
