/*
 * The values for UITextField's rightViewMode, which defaults to whileEditing.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

enum class ViewMode {
    never,
    whileEditing,
    unlessEditing,
    always
}
