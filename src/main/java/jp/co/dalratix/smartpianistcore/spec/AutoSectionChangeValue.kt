package jp.co.dalratix.smartpianistcore.spec

/**
 * Auto is declared first but has rawValue 1, so ordinal and rawValue differ.
 */
enum class AutoSectionChangeValue(val rawValue: Int) {
    Auto(1),
    Manual(0);
}
