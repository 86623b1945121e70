package app.mixing

import app.settings7.MidiNote
import io.reactivex.Completable

/** Changes the split point (and splitting itself, by device mode), on the instrument and in the state. */
interface ChangeSplitpointUseCase {
    fun changeSettingByDeviceMode(enableSplit: Boolean): Completable

    fun setDefaultSplitpoint(): Completable

    fun changeSettingByDeviceModeInStyle(enableSplit: Boolean): Completable

    fun change(value: MidiNote, changeActually: Boolean): Completable

    // The forms the split point screens call: a slider's note (sent once the drag completes), and a
    // long press or a tap of the split dialog on the style's or the keyboard's split
    fun setSplitpoint(midiNote: MidiNote, isDragCompleted: Boolean): Completable = change(midiNote, isDragCompleted)

    fun reset(notify: Boolean): Completable = changeSettingByDeviceModeInStyle(notify)

    fun execute(enableSplit: Boolean): Completable = changeSettingByDeviceMode(enableSplit)
}
