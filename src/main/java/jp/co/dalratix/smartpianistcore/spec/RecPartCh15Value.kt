/*
 * Lists the eighteen choices for recording part channel 15, each numbered 0 through 17 in
 * declaration order.
 */
package jp.co.dalratix.smartpianistcore.spec

/**
 * Keyboard parts use 0-3, multi pads 4-7, style parts 8-15.
 */
enum class RecPartCh15Value(rawValue: Int) {
    KeyboardPartMain(0),
    KeyboardPartLayer(1),
    KeyboardPartLeft(2),
    KeyboardPartRight3(3),
    MultiPadPart1(4),
    MultiPadPart2(5),
    MultiPadPart3(6),
    MultiPadPart4(7),
    StyleRhythm1(8),
    StyleRhythm2(9),
    StyleBass(10),
    StyleChord1(11),
    StyleChord2(12),
    StylePad(13),
    StylePhrase1(14),
    StylePhrase2(15),
    MIDI(16),
    PartOff(17),
}
