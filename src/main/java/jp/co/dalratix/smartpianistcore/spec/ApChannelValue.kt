package jp.co.dalratix.smartpianistcore.spec

/**
 * Thirteen values, Ch1 to Ch13, whose private rawValue is always the ordinal plus one.
 */
enum class ApChannelValue(private val rawValue: Int) {
    Ch1(1),
    Ch2(2),
    Ch3(3),
    Ch4(4),
    Ch5(5),
    Ch6(6),
    Ch7(7),
    Ch8(8),
    Ch9(9),
    Ch10(10),
    Ch11(11),
    Ch12(12),
    Ch13(13);
}
