/*
 * Lists 31 frequency bands, ascending from 500 Hz to 16 kHz, each paired with a Long code that
 * rises by one per entry, 0x1C through 0x3A.
 */
package app.settings7

enum class EqBand(val code: Long) {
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
    _10kHz(0x36),
    _11kHz(0x37),
    _12kHz(0x38),
    _14kHz(0x39),
    _16kHz(0x3A);

    companion object
}
