/*
 * Defines the app's song playback and recording states and converts the two device-side status
 * enums into them. The declaration order also works as an index: the status provider picks a state
 * by its position from a raw value, so reordering the entries changes that lookup.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianistcore.spec.SongControlExValue
import jp.co.dalratix.smartpianistcore.spec.SongControlValue

/**
 * アプリ上の曲再生・記録のステータス
 */
 enum class SongControlStatus() {
    /** 停止 */
    stop,

    /** 再生  */
    play,

    /** 一時停止 */
    pause,

    /** スタンバイ  */
    standby,

    /** 録音  */
    recording,

    /** 録音一時停止  */
    recordingPause,

    /** 新規録音  */
    recordingNew;

     companion object {
         /**
          * The when covers every extended value, and RecStandby_NewSong is the only case that
          * yields recordingNew.
          */
         fun fromExValue(status: SongControlExValue): SongControlStatus = when(status) {
             SongControlExValue.Stop -> stop
             SongControlExValue.Play -> play
             SongControlExValue.Pause -> pause
             SongControlExValue.RecStandby -> standby
             SongControlExValue.Rec -> recording
             SongControlExValue.RecPause -> recordingPause
             SongControlExValue.RecStandby_NewSong -> recordingNew
         }

         /** The same mappings under the names the MIDI song controllers use. */
         fun from(status: SongControlValue): SongControlStatus = fromValue(status)

         /**
          * This overload lets callers use one name for either enum, and it forwards to
          * fromExValue.
          */
         fun fromValue(status: SongControlExValue): SongControlStatus = fromExValue(status)

         /**
          * The basic enum has no new-song standby case, so recordingNew never comes out of this
          * mapping.
          */
         fun fromValue(status: SongControlValue): SongControlStatus = when(status) {
             SongControlValue.Stop -> stop
             SongControlValue.Play -> play
             SongControlValue.Pause -> pause
             SongControlValue.RecStandby -> standby
             SongControlValue.Rec -> recording
             SongControlValue.RecPause -> recordingPause
         }
     }
}
