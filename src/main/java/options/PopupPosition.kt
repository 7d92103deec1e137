package options

/** Which side of its anchor a popup opens on. */
enum class PopupPosition {
    LEFT, TOP, RIGHT, BOTTOM
}
