/*
 * Maps the style control commands to integer codes: Start is 1 and Stop is 0.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class StyleControlValue(val value: Int) {
    Start(1),
    Stop(0)
}
