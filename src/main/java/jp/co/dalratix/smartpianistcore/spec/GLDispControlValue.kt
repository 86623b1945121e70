/*
 * On is 1, Off is 0 and Blink is 2; the numbers are constructor arguments only.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class GLDispControlValue constructor(rawValue: Int) {
    On(1),
    Off(0),
    Blink(2)
    ;
}
