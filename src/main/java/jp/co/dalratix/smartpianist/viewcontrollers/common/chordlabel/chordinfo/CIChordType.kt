/*
 * Lists chord types with contiguous ids from 0x0 to 0x26, followed by a count entry. getEnum turns
 * an id back into its entry.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo

enum class CIChordType(val id: Int) {
    CIChordType_Maj(0x0),
    CIChordType_Maj6(0x1),
    CIChordType_Maj7(0x2),
    CIChordType_Maj7_Sharp11(0x3),
    CIChordType_MajAdd9(0x4),
    CIChordType_Maj9(0x5),
    CIChordType_6_9(0x6),
    CIChordType_aug(0x7),
    CIChordType_min(0x8),
    CIChordType_min6(0x9),
    CIChordType_min7(0xa),
    CIChordType_min7b5(0xb),
    CIChordType_minAdd9(0xc),
    CIChordType_min9(0xd),
    CIChordType_min11(0xe),
    CIChordType_minMaj7(0xf),
    CIChordType_minMaj9(0x10),
    CIChordType_dim(0x11),
    CIChordType_dim7(0x12),
    CIChordType_7(0x13),
    CIChordType_7sus4(0x14),
    CIChordType_7b5(0x15),
    CIChordType_7_9(0x16),
    CIChordType_7_Sharp11(0x17),
    CIChordType_7_13(0x18),
    CIChordType_7b9(0x19),
    CIChordType_7b13(0x1a),
    CIChordType_7_Sharp9(0x1b),
    CIChordType_Maj7aug(0x1c),
    CIChordType_7aug(0x1d),
    CIChordType_1_plus_8(0x1e),
    CIChordType_1_plus_5(0x1f),

    CIChordType_sus4(0x20),
    CIChordType_1_plus_2_plus_5(0x21),
    CIChordType_CC(0x22),
    CIChordType_Asterisk(0x23),
    CIChordType_Maj7b5(0x24),
    CIChordType_Majb5(0x25),
    CIChordType_minMaj7b5(0x26),

    /**
     * Equals 0x27 (39), one past the last real type 0x26, and matches the 39 types declared above
     * it.
     */
    CINumberOfChordTypes(0x27);

    /**
     * Same number as id, exposed under a second name.
     */
    val rawValue: Int
        get() = id

    companion object {

        @JvmStatic
        fun getEnum(value: Int): CIChordType {
            // Linear search over the entries. Because every id is unique, each value from 0x0 to
            // 0x27 returns exactly one entry, and any other value throws IllegalArgumentException.
            return values().firstOrNull { it.id == value } ?: throw IllegalArgumentException()
        }
    }
}
