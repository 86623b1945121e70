/*
 * Two-state flag: no has ordinal 0 and yes has ordinal 1.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class MIDISongGuideLampTimingAbility
{
    no,
    yes
}
