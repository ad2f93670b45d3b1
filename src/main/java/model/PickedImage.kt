package model

/** A picture picked from the device: its file and its size in pixels. */
class PickedImage(val path: String, val width: Int, val height: Int) {
    var isSelected = false
}
