package model

import album.AlbumInfo
import android.graphics.BitmapFactory

/** An album of the chat's picture picker: the device album and its pictures as sendable images. */
class AlbumItem(val info: AlbumInfo) {
    private var images: ArrayList<PickedImage>? = null

    val name: String get() = info.name

    var isSelected: Boolean
        get() = info.isSelected
        set(value) {
            info.isSelected = value
        }

    /** The album's pictures, newest first, each with its size read from the file. */
    fun getImages(): ArrayList<PickedImage> = images ?: ArrayList(info.images.map { sized(it.path) }).also { images = it }

    private fun sized(path: String): PickedImage {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        return PickedImage(path, bounds.outWidth.coerceAtLeast(0), bounds.outHeight.coerceAtLeast(0))
    }
}
