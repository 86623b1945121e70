/*
 * Lists three knob modes, each tagged with a raw integer.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews

enum class KnobMode(mRawValue: Int) {
    linearVertical(0),
    linearHorizontal(1),
    rotary(2);
}
