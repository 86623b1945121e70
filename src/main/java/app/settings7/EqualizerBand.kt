/*
 * Maps each equalizer band, listed in ascending frequency order, to a numeric code; the codes rise
 * by exactly one per band with no gaps.
 */
package app.settings7

enum class EqualizerBand(val code: Long) {
    /**
     * Codes run from 0x0E here to 0x36 at the last band, 41 bands in all, so each code equals 0x0E
     * plus the ordinal.
     */
    _100Hz(0x0E),
    _110Hz(0x0F),
    _125Hz(0x10),
    _140Hz(0x11),
    _160Hz(0x12),
    _180Hz(0x13),
    _200Hz(0x14),
    _225Hz(0x15),
    _250Hz(0x16),
    _280Hz(0x17),
    _315Hz(0x18),
    _355Hz(0x19),
    _400Hz(0x1A),
    _450Hz(0x1B),
    _500Hz(0x1C),
    _560Hz(0x1D),
    _630Hz(0x1E),
    _700Hz(0x1F),
    _800Hz(0x20),
    _900Hz(0x21),
    _1_0kHz(0x22),
    _1_1kHz(0x23),
    _1_2kHz(0x24),
    _1_4kHz(0x25),
    _1_6kHz(0x26),
    _1_8kHz(0x27),
    _2_0kHz(0x28),
    _2_2kHz(0x29),
    _2_5kHz(0x2A),
    _2_8kHz(0x2B),
    _3_2kHz(0x2C),
    _3_6kHz(0x2D),
    _4_0kHz(0x2E),
    _4_5kHz(0x2F),
    _5_0kHz(0x30),
    _5_6kHz(0x31),
    _6_3kHz(0x32),
    _7_0kHz(0x33),
    _8_0kHz(0x34),
    _9_0kHz(0x35),
    _10kHz(0x36);

    companion object
}
