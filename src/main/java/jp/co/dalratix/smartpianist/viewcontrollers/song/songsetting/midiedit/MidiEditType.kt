/*
 * Enumerates the four MIDI edit types and gives each a localized title taken from the matching
 * MidiEditMenu title entry.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

enum class MidiEditType {
    quantize,
    delete,
    mix,
    setup;

    /** localized title string */
    val localizedTitle: String
        get() {
            val resId = when (this) {
                // The ids come from the title entries, whose uiTextId branch returns a number, so
                // the !! holds.
                quantize -> MidiEditMenu.quantize.uiTextId!!
                delete -> MidiEditMenu.delete.uiTextId!!
                mix -> MidiEditMenu.mix.uiTextId!!
                setup -> MidiEditMenu.setup.uiTextId!!
            }

            return Localize.getMessage(resId)
        }
}
