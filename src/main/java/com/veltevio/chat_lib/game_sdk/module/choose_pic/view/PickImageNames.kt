package com.veltevio.chat_lib.game_sdk.module.choose_pic.view

import adapter.ImageGridAdapter
import model.AlbumItem
import model.PickedImage

// The picker's album and grid under the names the in-game picker reads them by.

val AlbumItem.images: ArrayList<PickedImage>
    get() = getImages()

/** Shows an album's pictures in the grid (null: nothing changes). */
fun ImageGridAdapter.setImages(images: ArrayList<PickedImage>?) {
    if (images != null) updateImages(images)
}
