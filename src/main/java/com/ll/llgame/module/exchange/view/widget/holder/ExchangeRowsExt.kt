package com.ll.llgame.module.exchange.view.widget.holder

import proto.MyRecycleGame
import proto.SellAccountInfo

/** The account's name, as the rows read it. */
val SellAccountInfo.accountName: String get() = name

/** What was really recharged with the account (yuan), as the recycle row reads it. */
val SellAccountInfo.price: Double get() = realRecharge

/** The user's accounts in the game, as the recycle card reads them. */
val MyRecycleGame.accounts: List<proto.RecycleAccount> get() = accountsList

/** Whether the goods has counter-offers data, as the sale row asks. */
fun proto.GoodsItem.hasCounterOffer(): Boolean = hasCounterOfferData()
