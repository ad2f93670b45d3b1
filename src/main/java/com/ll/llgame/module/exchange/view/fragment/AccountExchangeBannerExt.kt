package com.ll.llgame.module.exchange.view.fragment

import banner.BannerData

/** The names the trading tab builds its banner with, on main's bean.BannerData. */
fun BannerData.setDataList(list: List<proto.BannerItem>): BannerData = setBannerList(list)

fun BannerData.setLeftMargin(margin: Int): BannerData = setLeftPadding(margin)

fun BannerData.setRightMargin(margin: Int): BannerData = setRightPadding(margin)
