package jp.co.dalratix.smartpianistcore.spec

/**
 * Three values whose private raw values are 0, 1 and 10, not their ordinals.
 */
enum class ApSecurityValue(private val rawValue: Int) {
    NONE(0),
    WEP(1),
    WPAWPA2mixedPSK(10);
}
