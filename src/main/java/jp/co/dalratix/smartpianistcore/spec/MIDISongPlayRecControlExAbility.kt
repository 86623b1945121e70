/*
 * Two-state flag whose entries are no and then yes, ordinals 0 and 1.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class MIDISongPlayRecControlExAbility
{
    no,
    yes
}
