package jp.co.dalratix.smartpianistcore.spec

/**
 * Minus and Plus, whose private raw values 0 and 1 match their ordinals.
 */
enum class AuxPedalPolarityValue(private val rawValue: Int) {
    Minus(0),
    Plus(1);
}
