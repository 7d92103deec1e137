/*
 * Plain mutable holder of popup display settings: style and anchor start null, modal false, and
 * the other three switches true.
 */
package app.flags

import options.PopupPosition
import options.PopupStyle

/**
 * 弹窗展现方式的配置
 */
class LayoutFlags {

    var style: PopupStyle? = null // 弹窗样式
    var anchor: PopupPosition? = null // 弹窗相对Anchor方向
    var modal: Boolean = false // 模态弹窗，默认为false
    var animated: Boolean = true // 动画开关
    var focusable: Boolean = true // 可获取焦点
    var cancelable: Boolean = true // 可点击返回键取消

}
