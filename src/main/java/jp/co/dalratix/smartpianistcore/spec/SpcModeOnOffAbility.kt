/*
 * Three-level ability in which pcrOnly sits between no and yes, with ordinals 0, 1 and 2.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class SpcModeOnOffAbility{
    no,pcrOnly,yes,
}
