package app.settings7

/**
 *  イコライザー周波数設定
 */
enum class EqFrequency constructor(val code: Long) {

    /**
     * 0: 100 Hz
     */
    _100Hz(14),

    /**
     * 1: 110 Hz
     */
    _110Hz(15),

    /**
     * 2: 125 Hz
     */
    _125Hz(16),

    /**
     * 3: 140 Hz
     */
    _140Hz(17),

    /**
     * 4: 160 Hz
     */
    _160Hz(18),

    /**
     * 5: 180  Hz
     */
    _180Hz(19),

    /**
     * 6: 200  Hz
     */
    _200Hz(20),

    /**
     * 7: 225  Hz
     */
    _225Hz(21),

    /**
     * 8: 250  Hz
     */
    _250Hz(22),

    /**
     * 9: 280  Hz
     */
    _280Hz(23),

    /**
     * 0xA: 315  Hz
     */
    _315Hz(24),

    /**
     * 0xB: 355  Hz
     */
    _355Hz(25),

    /**
     * 0xC: 400  Hz
     */
    _400Hz(26),

    /**
     * 0xD: 450  Hz
     */
    _450Hz(27),

    /**
     * 0xE: 500  Hz
     */
    _500Hz(28),

    /**
     * 0xF: 560  Hz
     */
    _560Hz(29),

    /**
     * 0x10: 630  Hz
     */
    _630Hz(30),

    /**
     * 0x11: 700  Hz
     */
    _700Hz(31),

    /**
     * 0x12: 800  Hz
     */
    _800Hz(32),

    /**
     * 0x13: 900  Hz
     */
    _900Hz(33),

    /**
     * 0x14: 1.0 kHz
     */
    _1_0kHz(34),

    /**
     * 0x15: 1.1 kHz
     */
    _1_1kHz(35),

    /**
     * 0x16: 1.2 kHz
     */
    _1_2kHz(36),

    /**
     * 0x17: 1.4 kHz
     */
    _1_4kHz(37),

    /**
     * 0x18: 1.6 kHz
     */
    _1_6kHz(38),

    /**
     * 0x19: 1.8 kHz
     */
    _1_8kHz(39),

    /**
     * 0x1A: 2.0 kHz
     */
    _2_0kHz(40),

    /**
     * 0x1B: 2.2 kHz
     */
    _2_2kHz(41),

    /**
     * 0x1C: 2.5 kHz
     */
    _2_5kHz(42),

    /**
     * 0x1D: 2.8 kHz
     */
    _2_8kHz(43),

    /**
     * 0x1E: 3.2 kHz
     */
    _3_2kHz(44),

    /**
     * 0x1F: 3.6 kHz
     */
    _3_6kHz(45),

    /**
     * 0x20: 4.0 kHz
     */
    _4_0kHz(46),

    /**
     * 0x21: 4.5 kHz
     */
    _4_5kHz(47),

    /**
     * 0x22: 5.0 kHz
     */
    _5_0kHz(48),

    /**
     * 0x23: 5.6 kHz
     */
    _5_6kHz(49),

    /**
     * 0x24: 6.3 kHz
     */
    _6_3kHz(50),

    /**
     * 0x25: 7.0 kHz
     */
    _7_0kHz(51),

    /**
     * 0x26: 8.0 kHz
     */
    _8_0kHz(52),

    /**
     * 0x27: 9.0 kHz
     */
    _9_0kHz(53),

    /**
     * 0x28: 10 kHz
     */
    _10kHz(54);

    /**
     * Empty, but lets functions be declared as extensions on EqFrequency.Companion. The code is
     * not the index in the comments above: it runs from 14 to 54, the index plus 14. For example,
     * 0x14 (1.0 kHz) has code 34. No lookup from code is defined here.
     */
    companion object
}
