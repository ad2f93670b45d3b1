package imagepreview

/** The in-game views' overlay, under the package the red package views import. */
typealias ImagePreviewHelper = preview.ImagePreviewHelper
