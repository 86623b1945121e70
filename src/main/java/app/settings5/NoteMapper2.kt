/*
 * Converts a numeric note value into a MidiNote constant through one fixed table, and offers a
 * wrapper object for callers that pass the companion in explicitly.
 */
package app.settings5

import app.settings7.MidiNote

fun MidiNote.Companion.toNote(value: Long): MidiNote {
    // The table covers 21 through 108 inclusive, one constant per step in ascending order: 21
    // gives A_MINUS_1, 60 gives C3 and 108 gives C7. The octave number in each name rises at C, so
    // 59 is B2 and 60 is C3.
    return when (value) {
        21L -> MidiNote.A_MINUS_1
        22L -> MidiNote.B_FLAT__MINUS_1
        23L -> MidiNote.B_MINUS_1
        24L -> MidiNote.C0
        25L -> MidiNote.C_SHARP_0
        26L -> MidiNote.D0
        27L -> MidiNote.E_FLAT_0
        28L -> MidiNote.E0
        29L -> MidiNote.F0
        30L -> MidiNote.F_SHARP_0
        31L -> MidiNote.G0
        32L -> MidiNote.A_FLAT_0
        33L -> MidiNote.A0
        34L -> MidiNote.B_FLAT_0
        35L -> MidiNote.B0
        36L -> MidiNote.C1
        37L -> MidiNote.C_SHARP_1
        38L -> MidiNote.D1
        39L -> MidiNote.E_FLAT_1
        40L -> MidiNote.E1
        41L -> MidiNote.F1
        42L -> MidiNote.F_SHARP_1
        43L -> MidiNote.G1
        44L -> MidiNote.A_FLAT_1
        45L -> MidiNote.A1
        46L -> MidiNote.B_FLAT_1
        47L -> MidiNote.B1
        48L -> MidiNote.C2
        49L -> MidiNote.C_SHARP_2
        50L -> MidiNote.D2
        51L -> MidiNote.E_FLAT_2
        52L -> MidiNote.E2
        53L -> MidiNote.F2
        54L -> MidiNote.F_SHARP_2
        55L -> MidiNote.G2
        56L -> MidiNote.A_FLAT_2
        57L -> MidiNote.A2
        58L -> MidiNote.B_FLAT_2
        59L -> MidiNote.B2
        60L -> MidiNote.C3
        61L -> MidiNote.C_SHARP_3
        62L -> MidiNote.D3
        63L -> MidiNote.E_FLAT_3
        64L -> MidiNote.E3
        65L -> MidiNote.F3
        66L -> MidiNote.F_SHARP_3
        67L -> MidiNote.G3
        68L -> MidiNote.A_FLAT_3
        69L -> MidiNote.A3
        70L -> MidiNote.B_FLAT_3
        71L -> MidiNote.B3
        72L -> MidiNote.C4
        73L -> MidiNote.C_SHARP_4
        74L -> MidiNote.D4
        75L -> MidiNote.E_FLAT_4
        76L -> MidiNote.E4
        77L -> MidiNote.F4
        78L -> MidiNote.F_SHARP_4
        79L -> MidiNote.G4
        80L -> MidiNote.A_FLAT_4
        81L -> MidiNote.A4
        82L -> MidiNote.B_FLAT_4
        83L -> MidiNote.B4
        84L -> MidiNote.C5
        85L -> MidiNote.C_SHARP_5
        86L -> MidiNote.D5
        87L -> MidiNote.E_FLAT_5
        88L -> MidiNote.E5
        89L -> MidiNote.F5
        90L -> MidiNote.F_SHARP_5
        91L -> MidiNote.G5
        92L -> MidiNote.A_FLAT_5
        93L -> MidiNote.A5
        94L -> MidiNote.B_FLAT_5
        95L -> MidiNote.B5
        96L -> MidiNote.C6
        97L -> MidiNote.C_SHARP_6
        98L -> MidiNote.D6
        99L -> MidiNote.E_FLAT_6
        100L -> MidiNote.E6
        101L -> MidiNote.F6
        102L -> MidiNote.F_SHARP_6
        103L -> MidiNote.G6
        104L -> MidiNote.A_FLAT_6
        105L -> MidiNote.A6
        106L -> MidiNote.B_FLAT_6
        107L -> MidiNote.B6
        108L -> MidiNote.C7
        else -> MidiNote.F_SHARP_2
    }
}

/**
 * The same mapping for callers that hand the companion in as an argument.
 */
object NoteMapper2 {
    /**
     * Delegates to the extension on whichever companion is given, so
     * NoteMapper2.toNote(MidiNote.Companion, 69L) returns the same A3 as MidiNote.toNote(69L).
     */
    fun toNote(companion: MidiNote.Companion, value: Long): MidiNote = companion.toNote(value)
}
