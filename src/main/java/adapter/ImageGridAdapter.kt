package adapter

import album.ImageItem
import android.content.Context
import model.PickedImage

/**
 * The chat picker's picture grid on the picture picker's rows: the picked pictures go into the
 * map the picker sends from, in the order they were picked, across albums; those the map already
 * holds start picked.
 */
class ImageGridAdapter(
    context: Context,
    images: ArrayList<PickedImage>?,
    maxCount: Int,
    private val listener: OnImageSelectedListener,
    private val picked: LinkedHashMap<String, PickedImage>
) : ImageAdapter(context, null, maxCount, null, picked.mapValuesTo(LinkedHashMap()) { ImageItem(it.value.path, "", 0) }) {

    /** Told how many pictures are picked after each tap. */
    fun interface OnImageSelectedListener {
        fun onImageSelected(count: Int)
    }

    private var shown: List<PickedImage> = emptyList()

    init {
        if (images != null) updateImages(images)
    }

    fun updateImages(images: ArrayList<PickedImage>) {
        shown = images
        setData(images.map { ImageItem(it.path, "", 0) })
    }

    override fun toggle(position: Int): Boolean {
        val changed = super.toggle(position)
        if (changed) {
            val image = shown[position]
            if (selectedMap.containsKey(image.path)) picked[image.path] = image else picked.remove(image.path)
            listener.onImageSelected(picked.size)
        }
        return changed
    }
}
