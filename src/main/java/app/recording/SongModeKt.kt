/*
 * Derives the SessionMode that matches the current song and applies it to the store. getSongMode
 * maps the song's reference type to a mode, and changeSongMode runs that mapping inside a task
 * that fails when no mode exists.
 */
package app.recording

import app.audio.MidiSongRef as MidiSongId
import app.audio.BralaNoRef as BralaNoId
import app.audio.SongRef
import app.holder.CompletableTasks
import app.model2.Progress
import app.song.SessionMode
import app.song.SongState
import app.store.AppStore
import com.dalratix.sp_front.core.error.LogicError

/**
 * songModeフィールドを動的に変更しようとした際に、セットできないものを値にセットしようとするとLogicErrorをスローする。あらかじめgetSongMode()でnullにならないことを保証した上で使用する。
 */
fun changeSongMode(store:AppStore): io.reactivex.Completable =setSongModeRx(store)

fun getSongMode(songState:SongState):SessionMode?=songModeOf(songState)

/**
 * The mode is computed when the task runs, from the state at that moment.
 */
private fun setSongModeRx(store:AppStore): io.reactivex.Completable =CompletableTasks.fromTask {
  val songMode=getSongMode(store.currentState().song)
  if(songMode==null){
    throw LogicError.LogicError("songModeを変更できません")
  }
  // Sets the mode and resets progress to NONE in a single dispatch.
  store.dispatch{
    it.song.setSongMode(songMode)
    it.song.setProgress(Progress.NONE)
  }
}

private fun songModeOf(songState:SongState): SessionMode?{
  // No current song maps to Idle rather than null, so only an audio song leaves the mode
  // unavailable.
  val song=songState.currentSong() ?: return SessionMode.Idle
  return when(val metadata=song.metadata){
    is SongRef.MidiSongRef->when(metadata.midiId){
      is MidiSongId.PresetMidiRef->SessionMode.PresetMIDIPlay
      is MidiSongId.UserMidiRef->SessionMode.UserMIDIPlay
    }
    is SongRef.BralaNoRef->when(metadata.pdfId){
      is BralaNoId.PresetPdfRef->SessionMode.PresetPDF
      is BralaNoId.UserPdfRef->SessionMode.UserPDF
    }
    // オーディオ曲に対応するSessionModeはない
    is SongRef.AudioSongRef->null
  }
}
