package app.mixing

import app.settings7.MidiNote
import io.reactivex.Completable

/** Changes the split point (and splitting itself, by device mode), on the instrument and in the state. */
interface ChangeSplitpointUseCase {
    fun changeSettingByDeviceMode(enableSplit: Boolean): Completable

    fun setDefaultSplitpoint(): Completable

    fun changeSettingByDeviceModeInStyle(enableSplit: Boolean): Completable

    fun change(value: MidiNote, changeActually: Boolean): Completable
}
