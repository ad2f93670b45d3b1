package com.ll.llgame.module.gift.view.holder

import com.ll.llgame.module.gift.view.widget.GiftCodeView

// The code view's fields as the detail card sets them, by setter calls.

fun GiftCodeView.setGameName(name: String) {
    gameName = name
}

fun GiftCodeView.setPkgName(name: String) {
    pkgName = name
}

fun GiftCodeView.setGiftTitle(title: String) {
    giftTitle = title
}

fun GiftCodeView.setGiftId(id: Long) {
    giftId = id
}

fun GiftCodeView.setGiftCode(code: String) {
    giftCode = code
}

fun GiftCodeView.setSrc(value: Int) {
    src = value
}
