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

    private fun buildChannelStatuses(): ze.f_2 {
        // Channel statuses are built only when velocityToggle is Yes.
        if (store.currentState().spec.velocityToggle != VelocityToggle.Yes) {
            return ze.b_2.j()
        }
        val t=store.currentState().recording
        // 9ch以降、または割り当て先のあるチャンネルのみ対象
        return MIDIChannel.values().filter {
            it.oneBasedLong > 8 || t.pickerTargetFor(it) != null
        }.map {
            val targetType=t.pickerTargetFor(it)
            // Channels with no target, or an unsupported one, are sent Unselected. The !! requires
            // every supported target's channel to have an entry in midiChannelAssignedPart.
            val value=if(targetType!=null && t.supportsTarget(targetType)){t.midiChannelAssignedPart[it]!!}else{SelectionTarget.Unselected}
            instrument.setChannelStatus(it,value,false,false)
        }.let {
            ze.b_2.k(it)
        }
    }

    override fun setRecordingChannelStatus(): ze.b_2 =ze.b_2.m{buildChannelStatuses()}.enhanceCompletable("SetRecordingChannelStatusSSImpl.set")
}
