/*
 * Runs as the completion step that UpdateSetupSmfProcess passes to _endAnalyze. It copies the key
 * signature currently stored for SONG_SCORE_KEY_SIG into the freshly loaded jaldeTo. It then tells
 * the delegates the data changed and calls resumeIfReady last.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.ChordInfoWrapper

internal class UpdateSetupSmfCompleteProcess(
    private val wrapper: SongSetupWrapper
) : Function0<Unit> {

    /**
     * Completion step after SMF analysis ends. Refresh comes first so that jaldeTo below
     * reflects the finished result.
     */
    override fun invoke() {
        wrapper.refreshJaldeTo()
        val jaldeTo = wrapper.jaldeTo
        if (jaldeTo != null) {
            // 新記譜解析の結果調も更新する
            val paramID: Pid = Pid.SONG_SCORE_KEY_SIG
            // The hard cast to Int throws if L5 returns any other type.
            val key = MediaSessionCompat.L5(parameterStorage, paramID, null, null, 6, null) as Int
            // ChordInfoWrapper keeps the decoded root and type as shared state, so this call must
            // run before the two reads below.
            ChordInfoWrapper.setKeySignatureByModelValue(key)
            jaldeTo.keySignatureRoot = ChordInfoWrapper.keySignatureRoot
            jaldeTo.keySignatureType = ChordInfoWrapper.keySignatureType
        }

        for (delegate in wrapper.delegates.mapNotNull { it.get() }) {
            delegate.didAnalyzeData()
        }

        // This runs whether or not jaldeTo was null, and only after the delegates have been
        // notified.
        wrapper.resumeIfReady()
    }

}
