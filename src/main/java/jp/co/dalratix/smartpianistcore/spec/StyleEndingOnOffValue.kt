/*
 * Style ending state; by declaration order Off has ordinal 0 and On has ordinal 1.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class StyleEndingOnOffValue {
    Off, On
}
