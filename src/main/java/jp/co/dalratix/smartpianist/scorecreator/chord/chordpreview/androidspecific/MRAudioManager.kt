/*
 * Manages audio for chord preview playback through one process-wide instance. The companion holds
 * the current audio output, a soft synthesizer wrapper and that instance. Initializing the
 * companion builds the instance and passes it to MediaSessionCompat.I. releaseAudioIO stops and
 * frees the shared output.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.chordpreview.androidspecific

import android.support.v4.media.session.MediaSessionCompat
import androidx.annotation.VisibleForTesting
import jp.co.dalratix.smartpianist.interfaceandroid.audiointerface.library.softsynth.SoftToneGeneratorWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider

/**
 * プレビュー再生に関連する処理を管理するクラス。
 */
class MRAudioManager @VisibleForTesting constructor() : GCAvoider {

    /**
     * 再生時に必要な情報を保有するクラス。
     */
    class NotesData {
        /** 再生する音符の数。	 */
        var numberOfNotes: Long = 0

        /** 再生する音符の音高情報。  */
        var noteNumbers: ByteArray? = null
    }

    /**
     * 再生用の入出力を停止・解放する。
     */
    @VisibleForTesting
    fun releaseAudioIO() {
        // Stops the track before releasing it. The field is cleared afterwards in every case, so a
        // second call finds null and does nothing.
        if (localAudioIO != null) {
            localAudioIO!!.audioTrack.stop()
            localAudioIO!!.audioTrack.release()
        }
        localAudioIO = null
    }

    companion object {

        /**
         * 再生用の入出力の管理情報。
         * 未使用時はnull。
         */
        @VisibleForTesting
        var localAudioIO: LocalAudioIO? = null

        /**
         * 再生に使用するシンセサイザ。
         *
         */
        @VisibleForTesting
        val toneGenerator = SoftToneGeneratorWrapper()
        val instance = MRAudioManager()

        init {
            MediaSessionCompat.I(instance)
        }
    }
}
