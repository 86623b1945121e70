/*
 * Three reverb conversion cases as bare constants with no numeric value attached.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class NeedsSpecialReverbValueConversionAbility {
    max127, max40, no
}
