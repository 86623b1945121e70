/*
 * Three recording start modes, whose values 0 to 2 match declaration order.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class MidiSongRecStartTypeValue(val value: Int) {
    Normal(0),
    FirstKeyOn(1),
    PunchInAt(2)
}
