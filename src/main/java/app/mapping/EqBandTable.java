/*
 * Holds a fixed table pairing numeric ids with frequency labels for display. The list is built
 * once when the class loads and is exposed both as a public static field and through a getter that
 * returns that same instance. The class is abstract and has only static members, so it is used
 * without instances.
 */
package app.mapping;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Frequency values with their display labels.
 */
public abstract class EqBandTable {
    /**
     * Ids run consecutively from 4 to 58, giving 55 entries in ascending order, so an entry's list
     * index equals its id minus 4; for example id 34 sits at index 30 with label 1.0kHz. Labels
     * switch from Hz to kHz at id 34, and kHz labels keep one decimal up to 9.0kHz, then drop it
     * from 10kHz.
     */
    public static final List<FrequencyValue> eqBandFrequencies = CollectionsKt.listOf(
            new FrequencyValue(4L, "32Hz"),
            new FrequencyValue(5L, "36Hz"),
            new FrequencyValue(6L, "40Hz"),
            new FrequencyValue(7L, "45Hz"),
            new FrequencyValue(8L, "50Hz"),
            new FrequencyValue(9L, "56Hz"),
            new FrequencyValue(10L, "63Hz"),
            new FrequencyValue(11L, "70Hz"),
            new FrequencyValue(12L, "80Hz"),
            new FrequencyValue(13L, "90Hz"),
            new FrequencyValue(14L, "100Hz"),
            new FrequencyValue(15L, "110Hz"),
            new FrequencyValue(16L, "125Hz"),
            new FrequencyValue(17L, "140Hz"),
            new FrequencyValue(18L, "160Hz"),
            new FrequencyValue(19L, "180Hz"),
            new FrequencyValue(20L, "200Hz"),
            new FrequencyValue(21L, "225Hz"),
            new FrequencyValue(22L, "250Hz"),
            new FrequencyValue(23L, "280Hz"),
            new FrequencyValue(24L, "315Hz"),
            new FrequencyValue(25L, "355Hz"),
            new FrequencyValue(26L, "400Hz"),
            new FrequencyValue(27L, "450Hz"),
            new FrequencyValue(28L, "500Hz"),
            new FrequencyValue(29L, "560Hz"),
            new FrequencyValue(30L, "630Hz"),
            new FrequencyValue(31L, "700Hz"),
            new FrequencyValue(32L, "800Hz"),
            new FrequencyValue(33L, "900Hz"),
            new FrequencyValue(34L, "1.0kHz"),
            new FrequencyValue(35L, "1.1kHz"),
            new FrequencyValue(36L, "1.2kHz"),
            new FrequencyValue(37L, "1.4kHz"),
            new FrequencyValue(38L, "1.6kHz"),
            new FrequencyValue(39L, "1.8kHz"),
            new FrequencyValue(40L, "2.0kHz"),
            new FrequencyValue(41L, "2.2kHz"),
            new FrequencyValue(42L, "2.5kHz"),
            new FrequencyValue(43L, "2.8kHz"),
            new FrequencyValue(44L, "3.2kHz"),
            new FrequencyValue(45L, "3.6kHz"),
            new FrequencyValue(46L, "4.0kHz"),
            new FrequencyValue(47L, "4.5kHz"),
            new FrequencyValue(48L, "5.0kHz"),
            new FrequencyValue(49L, "5.6kHz"),
            new FrequencyValue(50L, "6.3kHz"),
            new FrequencyValue(51L, "7.0kHz"),
            new FrequencyValue(52L, "8.0kHz"),
            new FrequencyValue(53L, "9.0kHz"),
            new FrequencyValue(54L, "10kHz"),
            new FrequencyValue(55L, "11kHz"),
            new FrequencyValue(56L, "12kHz"),
            new FrequencyValue(57L, "14kHz"),
            new FrequencyValue(58L, "16kHz"));

    /**
     * Returns the same list object as the field, so callers of either path see the same entries.
     */
    public static final List<FrequencyValue> getEqBandFrequencies() {
        return eqBandFrequencies;
    }
}
