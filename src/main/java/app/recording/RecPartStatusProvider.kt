/*
 * Copies recording state from the MIDI control surface into the app store, gated by toggles in the
 * store's spec. get() defers to getRecPartsIfEnabled. When velocityToggle is Yes, that first runs
 * getAllRecEnabled, which records each channel's rec-enabled flag when toggleSettingD3 is Yes. It
 * then runs getRecPartStatus, which assigns selected parts to channels when toggleSettingF3 is
 * Yes. Channels are handled one after another in MIDIChannel.values() order.
 */
package app.recording

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.holder.toCompletable
import app.rx.enhanceCompletable
import app.settings7.ToggleSettingD3
import app.settings7.ToggleSettingF3
import app.settings7.VelocityToggle
import app.state.SelectionTarget
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinmidirulelib.MIDIChannel
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * Both collaborators default to the instances held by InjectorHolder.injector, and passing others
 * replaces them.
 */
class RecPartStatusProvider(private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface,
                            private val store: AppStore = InjectorHolder.injector.appStore) : ChannelStatusSS {

    override fun get(): Completable {
        // Deferring makes every toggle check run at subscription rather than when get() is called,
        // so a changed setting takes effect on the next subscribe.
        return Completable.defer {
            getRecPartsIfEnabled()
        }.enhanceCompletable("EntryRecordingGetStatusSS.getAll")
    }

    override fun getRecPartStatus(): Completable =
            if (store.state.spec.toggleSettingF3 == ToggleSettingF3.Yes) {
                // concat subscribes to each channel's source only after the previous one
                // completes.
                Completable.concat(MIDIChannel.values().map { selectRecPart(it) })
            } else {
                Completable.complete()
            }

    /**
     * Each value emitted by observeRecEnabled dispatches setRecEnabled for this channel; the
     * completable finishes when the observed source does.
     */
    fun getRecEnabledStatus(channel: MIDIChannel): Completable =
            instrument.observeRecEnabled(channel).flatMapCompletable { recEnabled ->
                    { store.dispatch { it.recording.setRecEnabled(channel, recEnabled) } }.toCompletable()
            }

    fun getAllRecEnabled(): Completable {
        return if (store.state.spec.toggleSettingD3 == ToggleSettingD3.Yes) {
            Completable.concat(MIDIChannel.values().map { getRecEnabledStatus(it) })
        } else
            Completable.complete()
    }

    /**
     * Keeps midiChannelAssignedPart from giving one part to two channels. If channel 2 holds part
     * P and channel 5 reports P, channel 2 becomes Unselected and channel 5 gets P in one update.
     * Unselected reports are ignored, so they do not clear a channel's earlier part.
     */
    fun selectRecPart(channel: MIDIChannel): Completable =
            instrument.observeRecPart(channel).flatMapCompletable { partSelect ->
                if (partSelect == SelectionTarget.Unselected) {
                    Completable.complete()
                } else {
                    // State is read at the moment each emission is handled; firstOrNull takes the
                    // first channel holding the part.
                    val found = store.state.run { recording.midiChannelAssignedPart.entries.firstOrNull { it.value == partSelect } }
                    if (found != null && found.key != channel) {
                        // The part is held by another channel: release it there before assigning it here.
                        store.dispatchUpdate {
                            it.recording.midiChannelAssignedPart.put(found.key, SelectionTarget.Unselected)
                            it.recording.midiChannelAssignedPart.put(channel, partSelect)
                        }
                    } else {
                        // Reached both when no channel holds the part and when this channel
                        // already does, in which case the same value is written again.
                        store.dispatchUpdate {
                            it.recording.midiChannelAssignedPart.put(channel, partSelect)
                        }
                    }
                }
            }

    private fun getRecPartsIfEnabled(): CompletableSource =
            if (store.state.spec.velocityToggle == VelocityToggle.Yes) {
                // andThen makes the rec-enabled statuses finish before the part statuses start.
                getAllRecEnabled().andThen(getRecPartStatus())
            } else {
                Completable.complete()
            }
}
