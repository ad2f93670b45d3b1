package com.ll.llgame.module.gift.fragment

import proto.GiftInfo
import proto.UserGetInfo

/** The user's claims of the gift (the claim of the row first), as the my-gifts pages page by them. */
fun GiftInfo.getUserGetList(): List<UserGetInfo> = userGetInfoList
