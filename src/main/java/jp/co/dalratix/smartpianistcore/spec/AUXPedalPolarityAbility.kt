/*
 * Two-value setting declared no then yes, so no's ordinal is 0.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class AUXPedalPolarityAbility {
    no, yes
}
