package options

/** How a popup is laid out. */
enum class PopupStyle {
    CENTER, ATTACH, BOTTOM, FULL_SCREEN
}
