/*
 * Maps the tempo reset modes to integer codes: Lock 0, Hold 1, Reset 2.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class StyleTempoResetValue(val value: Int) {
    Lock(0),
    Hold(1),
    Reset(2)
}
