/*
 * Timing choices whose stored codes equal their bar counts, 4 and 8.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class SecChangeTimingValue(val value:Int) {
    `_4Bars`(4),
    `_8Bars`(8),
}
