/*
 * Provides a fixed lookup table from note numbers 0 to 127 to pitch-and-octave labels for display.
 * The table is built once at class load as a static list and read either through the public field
 * or through the getter, which returns that same instance. The class is abstract with only static
 * members and needs no instance.
 */
package app.mapping;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * MIDI note number mapping table with labels.
 */
public abstract class MidiNoteTable {
    /**
     * Entries are in ascending id order with no gaps, so list index equals id and a lookup by
     * number needs no search. Each label is a pitch name followed by an octave, where the pitch is
     * id mod 12 over C, C#, D, Eb, E, F, F#, G, Ab, A, Bb, B and the octave is id divided by 12,
     * minus 2. For id 61: 61 mod 12 is 1, giving C#, and 61 / 12 is 5, minus 2 gives 3, so the
     * label is C#3.
     */
    public static final List<MusicalScaleValue> midiNoteNames = CollectionsKt.listOf(
            new MusicalScaleValue(0L, "C-2"),
            new MusicalScaleValue(1L, "C#-2"),
            new MusicalScaleValue(2L, "D-2"),
            new MusicalScaleValue(3L, "Eb-2"),
            new MusicalScaleValue(4L, "E-2"),
            new MusicalScaleValue(5L, "F-2"),
            new MusicalScaleValue(6L, "F#-2"),
            new MusicalScaleValue(7L, "G-2"),
            new MusicalScaleValue(8L, "Ab-2"),
            new MusicalScaleValue(9L, "A-2"),
            new MusicalScaleValue(10L, "Bb-2"),
            new MusicalScaleValue(11L, "B-2"),
            new MusicalScaleValue(12L, "C-1"),
            new MusicalScaleValue(13L, "C#-1"),
            new MusicalScaleValue(14L, "D-1"),
            new MusicalScaleValue(15L, "Eb-1"),
            new MusicalScaleValue(16L, "E-1"),
            new MusicalScaleValue(17L, "F-1"),
            new MusicalScaleValue(18L, "F#-1"),
            new MusicalScaleValue(19L, "G-1"),
            new MusicalScaleValue(20L, "Ab-1"),
            new MusicalScaleValue(21L, "A-1"),
            new MusicalScaleValue(22L, "Bb-1"),
            new MusicalScaleValue(23L, "B-1"),
            new MusicalScaleValue(24L, "C0"),
            new MusicalScaleValue(25L, "C#0"),
            new MusicalScaleValue(26L, "D0"),
            new MusicalScaleValue(27L, "Eb0"),
            new MusicalScaleValue(28L, "E0"),
            new MusicalScaleValue(29L, "F0"),
            new MusicalScaleValue(30L, "F#0"),
            new MusicalScaleValue(31L, "G0"),
            new MusicalScaleValue(32L, "Ab0"),
            new MusicalScaleValue(33L, "A0"),
            new MusicalScaleValue(34L, "Bb0"),
            new MusicalScaleValue(35L, "B0"),
            new MusicalScaleValue(36L, "C1"),
            new MusicalScaleValue(37L, "C#1"),
            new MusicalScaleValue(38L, "D1"),
            new MusicalScaleValue(39L, "Eb1"),
            new MusicalScaleValue(40L, "E1"),
            new MusicalScaleValue(41L, "F1"),
            new MusicalScaleValue(42L, "F#1"),
            new MusicalScaleValue(43L, "G1"),
            new MusicalScaleValue(44L, "Ab1"),
            new MusicalScaleValue(45L, "A1"),
            new MusicalScaleValue(46L, "Bb1"),
            new MusicalScaleValue(47L, "B1"),
            new MusicalScaleValue(48L, "C2"),
            new MusicalScaleValue(49L, "C#2"),
            new MusicalScaleValue(50L, "D2"),
            new MusicalScaleValue(51L, "Eb2"),
            new MusicalScaleValue(52L, "E2"),
            new MusicalScaleValue(53L, "F2"),
            new MusicalScaleValue(54L, "F#2"),
            new MusicalScaleValue(55L, "G2"),
            new MusicalScaleValue(56L, "Ab2"),
            new MusicalScaleValue(57L, "A2"),
            new MusicalScaleValue(58L, "Bb2"),
            new MusicalScaleValue(59L, "B2"),
            new MusicalScaleValue(60L, "C3"),
            new MusicalScaleValue(61L, "C#3"),
            new MusicalScaleValue(62L, "D3"),
            new MusicalScaleValue(63L, "Eb3"),
            new MusicalScaleValue(64L, "E3"),
            new MusicalScaleValue(65L, "F3"),
            new MusicalScaleValue(66L, "F#3"),
            new MusicalScaleValue(67L, "G3"),
            new MusicalScaleValue(68L, "Ab3"),
            new MusicalScaleValue(69L, "A3"),
            new MusicalScaleValue(70L, "Bb3"),
            new MusicalScaleValue(71L, "B3"),
            new MusicalScaleValue(72L, "C4"),
            new MusicalScaleValue(73L, "C#4"),
            new MusicalScaleValue(74L, "D4"),
            new MusicalScaleValue(75L, "Eb4"),
            new MusicalScaleValue(76L, "E4"),
            new MusicalScaleValue(77L, "F4"),
            new MusicalScaleValue(78L, "F#4"),
            new MusicalScaleValue(79L, "G4"),
            new MusicalScaleValue(80L, "Ab4"),
            new MusicalScaleValue(81L, "A4"),
            new MusicalScaleValue(82L, "Bb4"),
            new MusicalScaleValue(83L, "B4"),
            new MusicalScaleValue(84L, "C5"),
            new MusicalScaleValue(85L, "C#5"),
            new MusicalScaleValue(86L, "D5"),
            new MusicalScaleValue(87L, "Eb5"),
            new MusicalScaleValue(88L, "E5"),
            new MusicalScaleValue(89L, "F5"),
            new MusicalScaleValue(90L, "F#5"),
            new MusicalScaleValue(91L, "G5"),
            new MusicalScaleValue(92L, "Ab5"),
            new MusicalScaleValue(93L, "A5"),
            new MusicalScaleValue(94L, "Bb5"),
            new MusicalScaleValue(95L, "B5"),
            new MusicalScaleValue(96L, "C6"),
            new MusicalScaleValue(97L, "C#6"),
            new MusicalScaleValue(98L, "D6"),
            new MusicalScaleValue(99L, "Eb6"),
            new MusicalScaleValue(100L, "E6"),
            new MusicalScaleValue(101L, "F6"),
            new MusicalScaleValue(102L, "F#6"),
            new MusicalScaleValue(103L, "G6"),
            new MusicalScaleValue(104L, "Ab6"),
            new MusicalScaleValue(105L, "A6"),
            new MusicalScaleValue(106L, "Bb6"),
            new MusicalScaleValue(107L, "B6"),
            new MusicalScaleValue(108L, "C7"),
            new MusicalScaleValue(109L, "C#7"),
            new MusicalScaleValue(110L, "D7"),
            new MusicalScaleValue(111L, "Eb7"),
            new MusicalScaleValue(112L, "E7"),
            new MusicalScaleValue(113L, "F7"),
            new MusicalScaleValue(114L, "F#7"),
            new MusicalScaleValue(115L, "G7"),
            new MusicalScaleValue(116L, "Ab7"),
            new MusicalScaleValue(117L, "A7"),
            new MusicalScaleValue(118L, "Bb7"),
            new MusicalScaleValue(119L, "B7"),
            new MusicalScaleValue(120L, "C8"),
            new MusicalScaleValue(121L, "C#8"),
            new MusicalScaleValue(122L, "D8"),
            new MusicalScaleValue(123L, "Eb8"),
            new MusicalScaleValue(124L, "E8"),
            new MusicalScaleValue(125L, "F8"),
            new MusicalScaleValue(126L, "F#8"),
            new MusicalScaleValue(127L, "G8"));

    /**
     * Returns the field's list instance, so both access paths yield identical entries; get with a
     * number outside 0 to 127 throws IndexOutOfBoundsException.
     */
    public static final List<MusicalScaleValue> getMidiNoteNames() {
        return midiNoteNames;
    }
}
