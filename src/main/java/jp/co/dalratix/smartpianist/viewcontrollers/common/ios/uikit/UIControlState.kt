/*
 * The states UIControl keeps an image slot for, one per constant.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

enum class UIControlState {
    normal,
    highlight,
    disabled,
    selected,
    focused,
    application,
    reserved
}
