package com.ll.llgame.module.main.view.widget

/** The mine tab header's names for setting an entrance's id, icon and title. */
fun MineTabEntranceItem.withEntranceId(entranceId: Int): MineTabEntranceItem = setEntranceId(entranceId)

fun MineTabEntranceItem.withIcon(resId: Int): MineTabEntranceItem = setIconResource(resId)

fun MineTabEntranceItem.withTitle(title: String?): MineTabEntranceItem = setEntranceText(title)
