/*
 * Turns keyboard part and channel choices into recording-state changes: some methods return
 * channel-to-selection maps, others return a copied SetValue of recording targets with one change
 * applied. Every method reads the recording slice of the store afresh through state(). Selection
 * follows one rule throughout: a part whose target is already supported maps to Unselected,
 * otherwise to Selected with that part. Channels 9 to 16 carry the eight style parts.
 */
package app.recording

import app.di.InjectorHolder
import app.model2.SetValue
import app.song.MidiInputChannel
import app.state.KeyboardPart
import app.state.KeyboardPart2
import app.state.SelectionTarget
import app.store.AppStore
import com.dalratix.kotlinmidirulelib.MIDIChannel

class ChannelMapperImpl(private val store:AppStore=InjectorHolder.injector.appStore()):
  ChannelMapper {

  override fun getChannelMap(): MutableMap<MIDIChannel,SelectionTarget> =state().midiChannelAssignedPart

  override fun updateStyleChannels(): MutableMap<MIDIChannel, SelectionTarget> {
    val t= state()
    val c=t.supportsTarget(KeyboardPart2.Style).let {
      v-> {
      p:KeyboardPart->
      val w=if(v){SelectionTarget.Unselected}else{SelectionTarget.Selected(p)}
      w
    }
    }
    // Writes straight into the map held by the current recording state, since no copy is taken
    // here, and returns that same map; e.g. with Style unsupported, Ch09 becomes
    // Selected(StyleRhythm1) and Ch16 becomes Selected(StylePhrase2).
    val t2=t.midiChannelAssignedPart.also {
      it[MIDIChannel.Ch09]=c(KeyboardPart.StyleRhythm1)
      it[MIDIChannel.Ch10]=c(KeyboardPart.StyleRhythm2)
      it[MIDIChannel.Ch11]=c(KeyboardPart.StyleBass)
      it[MIDIChannel.Ch12]=c(KeyboardPart.StyleChord1)
      it[MIDIChannel.Ch13]=c(KeyboardPart.StyleChord2)
      it[MIDIChannel.Ch14]=c(KeyboardPart.StylePad)
      it[MIDIChannel.Ch15]=c(KeyboardPart.StylePhrase1)
      it[MIDIChannel.Ch16]=c(KeyboardPart.StylePhrase2)
    }
    return t2
  }

  override fun buildTargetStatus(target:KeyboardPart2): SetValue {
    // Toggles the target in a copy of the state's set and returns the copy, so the state's own set
    // is not changed here.
    val set=state().midiRecordingTargets.copy()
    set.toggle(target)
    return set
  }

  override fun buildStyleStatus(): SetValue {
    // The set comes from a copy of the recording state, and the result is returned rather than
    // stored.
    val state2=state().copy()
    val set=state2.midiRecordingTargets
    set.toggle(KeyboardPart2.Style)
    // When the toggle left Style out of the set, no keyboard part is adjusted.
    if(!set.set.contains(KeyboardPart2.Style)){
      return set
    }
    // With Style in the set, each of Left, Main and Layer whose channel number is above 8 is
    // dropped, because 9 to 16 carry the style parts; e.g. Main on channel 10 loses its target
    // while Left on channel 3 keeps it.
    val partLeft=state2.channelFor(KeyboardPart.KeyboardLeft)
    if(partLeft.oneBasedNumber>8){
      set.remove2(KeyboardPart2.Left)
    }
    if(state2.channelFor(KeyboardPart.KeyboardMain).oneBasedNumber>8){
      set.remove2(KeyboardPart2.Main)
    }
    if(state2.channelFor(KeyboardPart.KeyboardLayer).oneBasedNumber>8){
      set.remove2(KeyboardPart2.Layer)
    }
    return set
  }

  override fun mapPartToChannel(ch:MidiInputChannel, part:KeyboardPart, target: KeyboardPart2): Map<MIDIChannel,SelectionTarget> {
    val st= state()
    // Any channel other than Off selects the part on that channel, and such a channel must have a
    // non-null midiChannel or !! throws.
    if (ch != MidiInputChannel.Off) {
      return mapOf(ch.midiChannel!! to SelectionTarget.Selected(part))
    }
    // With Off, the part's present channel is cleared only if it has one and the target is
    // supported; otherwise an empty map is returned.
    val currentSelectedChannel=st.channelFor(part)
    if(currentSelectedChannel.midiChannel!=null
      && st.supportsTarget(target)
    ){
      return mapOf(currentSelectedChannel.midiChannel!! to SelectionTarget.Unselected)
    }
    return emptyMap()
  }

  override fun withPartChannel(ch:MidiInputChannel, part:KeyboardPart):MutableMap<MIDIChannel,SelectionTarget>{
    val currentState=state().copy()
    // The part's old channel is cleared before the new one is assigned, so choosing the same
    // channel again still ends Selected rather than Unselected.
    val newMap= currentState.midiChannelAssignedPart.also {
      currentState.channelFor(part).midiChannel?.let { channel ->
        it[channel]=SelectionTarget.Unselected
      }
      if(ch!=MidiInputChannel.Off){
        it[ch.midiChannel!!]=SelectionTarget.Selected(part)
      }
    }
    return newMap
  }

  override fun buildChannelChange(ch:MidiInputChannel, target: KeyboardPart2): SetValue {
    // Off removes the target; any other channel first drops whatever target the picker assigns to
    // that channel, then adds the target, so choosing a channel again for the same target keeps
    // it.
    val set=state().midiRecordingTargets.copy()
    if (ch == MidiInputChannel.Off) {
      set.remove2(target)
    } else {
      state().pickerTargetFor(ch.midiChannel!!)?.let { set.remove2(it) }
      set.add2(target)
    }
    return set
  }

  override fun mapPartTarget(part:KeyboardPart, target: KeyboardPart2): Map<MIDIChannel, SelectionTarget> {
    val currentState=state()
    // Requires the part to have a channel already; otherwise !! throws.
    val ch=currentState.channelFor(part).midiChannel!!
    val ret= currentState.supportsTarget(target).let {
      v->if(v){SelectionTarget.Unselected}else{SelectionTarget.Selected(part)}
    }
    val newMap:Map<MIDIChannel,SelectionTarget> = mapOf(ch to ret)
    return newMap
  }

  override fun getStyleChannelMap(): Map<MIDIChannel,SelectionTarget> {
    // Builds the same eight style entries as updateStyleChannels, but as a new map that leaves the
    // state's map untouched.
    val t= state()
    val c = t.supportsTarget(KeyboardPart2.Style).let {
      v->{p:KeyboardPart->if(v){SelectionTarget.Unselected}else{SelectionTarget.Selected(p)}}
    }
    val newMap:Map<MIDIChannel,SelectionTarget> = mapOf(
      MIDIChannel.Ch09 to c(KeyboardPart.StyleRhythm1),
      MIDIChannel.Ch10 to c(KeyboardPart.StyleRhythm2),
      MIDIChannel.Ch11 to c(KeyboardPart.StyleBass),
      MIDIChannel.Ch12 to c(KeyboardPart.StyleChord1),
      MIDIChannel.Ch13 to c(KeyboardPart.StyleChord2),
      MIDIChannel.Ch14 to c(KeyboardPart.StylePad),
      MIDIChannel.Ch15 to c(KeyboardPart.StylePhrase1),
      MIDIChannel.Ch16 to c(KeyboardPart.StylePhrase2))
    return newMap
  }

  /**
   * Read on every call, so each method sees the store's current recording state.
   */
  private fun state() =store.currentState().recording
}
