/*
 * Chord detection area as a raw number: Upper is 0, Lower is 1.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class ChordDetectAreaValue(val rawValue: Int) {
    Upper(0),
    Lower(1),
}
