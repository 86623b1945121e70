/*
 * Lists the quantize types for MIDI editing, each carrying an integer code equal to its
 * declaration order, from 0 to 9.
 */
package jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager

enum class MidiEditQuantizeType(raw:Int) {
    qt_TYPE_4(0),
    qt_TYPE_8(1),
    qt_TYPE_3_8(2),
    qt_TYPE_16(3),
    qt_TYPE_3_16(4),
    qt_TYPE_32(5),
    qt_TYPE_8_3_8(6),
    qt_TYPE_16_3_8(7),
    qt_TYPE_16_3_16(8),
    qt_TYPE_3_4(9);

    val divisionCode: Int = raw

    companion object
}
