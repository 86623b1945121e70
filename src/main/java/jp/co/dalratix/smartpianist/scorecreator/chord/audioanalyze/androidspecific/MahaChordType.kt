/*
 * Lists chord types with codes from 0x00 to 0x22 in declaration order, so each entry's ordinal
 * equals its rawValue.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific

/**
 * Unlike MahaChordRoot, rawValue is a val here, so the code can be read back from each entry.
 */
enum class MahaChordType(val rawValue: Int) {
    _Maj(0x00),
    _Maj6(0x01),
    _Maj7(0x02),
    _Maj7_Sharp11(0x03),
    _MajAdd9(0x04),
    _Maj9(0x05),
    _6_9(0x06),
    _aug(0x07),
    _min(0x08),
    _min6(0x09),
    _min7(0x0A),
    _min7b5(0x0B),
    _minAdd9(0x0C),
    _min9(0x0D),
    _min11(0x0E),
    _minMaj7(0x0F),
    _minMaj9(0x10),
    _dim(0x11),
    _dim7(0x12),
    _7(0x13),
    _7sus4(0x14),
    _7b5(0x15),
    _7_9(0x16),
    _7_Sharp11(0x17),
    _7_13(0x18),
    _7b9(0x19),
    _7b13(0x1A),
    _7_Sharp9(0x1B),
    _Maj7aug(0x1C),
    _7aug(0x1D),
    _1_plus_8(0x1E),
    _1_plus_5(0x1F),
    _sus4(0x20),
    _1_plus_2_plus_5(0x21),
    _CC(0x22);

    companion object
}
