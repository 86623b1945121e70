package jp.co.dalratix.smartpianistcore.spec

/**
 * Each rawValue equals the number in its name; Off's is 0.
 */
enum class AutoPowerOffValue(val rawValue: Int) {
    Off(0),
    _5min(5),
    _10min(10),
    _15min(15),
    _30min(30),
    _60min(60),
    _120min(120);
}
