/*
 * A no or yes answer: can relative MIDI song tempo change while stopped.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class RelativeMIDISongTempoCanBeChangedWhileSongStoppedAbility {
    no,
    yes,
}
