/*
 * Runs after an audio analysis result arrives and works on the wrapper's jaldeTo record in two
 * steps. First, it may queue the record with CCClusterModel when the chords changed for the
 * current song. Then, for audio-type analyses, it saves the record through the score create
 * manager and shows an alert if that write fails. The bundle argument is not read.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AnalyzeType
import jp.co.dalratix.smartpianist.scorecreator.crowdchord.CCClusterModel
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorResCode
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter

internal class AudioAnalyzeResultHandler(private val wrapperRef: WeakReference<SongSetupWrapper>) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        val wrapper = this.wrapperRef.get() ?: return
        val song = wrapper.currentSong
        if (song != null) {
            val analyzedSongInfo = wrapper.jaldeTo
            if (analyzedSongInfo != null && MediaSessionCompat.y2(song)) {
                val jaldeTo = wrapper.jaldeTo!!
                val id = wrapper.currentSong!!.id
                if (CCClusterModel.getInstance().isChordChanged(jaldeTo, id)) {
                    CCClusterModel.getInstance().enqueueSongInfo(jaldeTo)
                }
            }
        }
        val info = wrapper.jaldeTo
        // Only a fileWriteErr result raises the alert; any other result code from updateJaldeTo
        // passes silently.
        if (info != null && info.analyzeType == AnalyzeType.audio && wrapper.scoreCreateManager.updateJaldeTo(info, false) == ScoreCreatorResCode.fileWriteErr) {
            AlertWindowPresenter.showAlert(
                Localize.getMessage(R.string.msg_E3309),
                Localize.getString(R.string.btn_label_ok)
            )
        }
    }
}
