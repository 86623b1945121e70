/*
 * Pushes the recording selection of each relevant MIDI channel to the control surface, one channel
 * after another. Nothing is sent unless the velocity toggle setting is Yes. Deferral makes the
 * state be read when the Completable is subscribed rather than when it is created.
 */
package app.recording

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.VelocityToggle
import app.state.SelectionTarget
import app.store.AppStore
import com.dalratix.kotlinmidirulelib.MIDIChannel

class SetRecordingChannelStatusImpl(private val instrument:MidiControlSurface= InjectorHolder.injector.midiControlSurface(),
                               private val store:AppStore= InjectorHolder.injector.appStore()
):EntryRecordingSetStatusSS {

    private fun buildChannelStatuses(): io.reactivex.CompletableSource {
        if (store.currentState().spec.velocityToggle != VelocityToggle.Yes) {
            return io.reactivex.Completable.complete()
        }
        val t=store.currentState().recording
        // 9ch以降、または割り当て先のあるチャンネルのみ対象
        return MIDIChannel.values().filter {
            // Channels 9 to 16 are always sent; a lower channel is sent only when the picker maps
            // it to a target.
            it.oneBasedLong > 8 || t.pickerTargetFor(it) != null
        }.map {
            val targetType=t.pickerTargetFor(it)
            // A channel gets its assigned selection only when it has a supported target, and it
            // must then have an entry in midiChannelAssignedPart or !! throws; every other channel
            // is sent as Unselected.
            val value=if(targetType!=null && t.supportsTarget(targetType)){t.midiChannelAssignedPart[it]!!}else{SelectionTarget.Unselected}
            instrument.setChannelStatus(it,value,false,false)
        }.let {
            // concat subscribes to each status change only after the previous one completes.
            io.reactivex.Completable.concat(it)
        }
    }

    override fun setRecordingChannelStatus(): io.reactivex.Completable =io.reactivex.Completable.defer{buildChannelStatuses()}.enhanceCompletable("SetRecordingChannelStatusSSImpl.set")
}
