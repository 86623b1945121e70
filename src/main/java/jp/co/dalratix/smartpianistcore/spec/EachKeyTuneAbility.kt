/*
 * Yes/no capability flag in which no has ordinal 0 and yes ordinal 1.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class EachKeyTuneAbility {
    no,
    yes,
}
