/*
 * Enumerates the lamp states on, off and blink, numbered 0 to 2.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.guidelamp.envcommon

enum class LampControl(rawValue: Int) {
    /** 点灯。 */
    on(0),
    /** 消灯。 */
    off(1),
    /** 点滅。 */
    blink(2)
}
