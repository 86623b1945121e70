/*
 * Saves the chord chosen in the picker dialog. It stops audio and resets the picker, then packs
 * the picker's root, type, on-bass and accidental choices into a wrapper. The wrapper is
 * serialized to JSON and handed to the fragment. Finally it refreshes the song's chord data,
 * switches the content layout to the chord frame and dismisses the dialog.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller

import android.view.View
import com.google.gson.Gson
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AnalyzedChordDataWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.chordpreview.androidspecific.MRAudioManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.app.ModalDialogFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.ChordPickerView

/**
 * コードピッカーの保存ボタン用リスナー
 */
internal class ChordMainFragmentEditPopupClickListener(private val fragment: ChordMainFragment,
                                                       private val pickerView: ChordPickerView,
                                                       private val dialog: ModalDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // オーディオの停止
        MRAudioManager.instance.releaseAudioIO()

        // コードピッカーのリセット
        fragment.resetChordPicker()

        // パラメータを登録
        val wrapper = AnalyzedChordDataWrapper(pickerView.root, pickerView.type, pickerView.onBass)
        // Accidentals are set after construction but before toJson, so they are included in the
        // saved JSON.
        wrapper.setAccidentalRoot(pickerView.currentAccidentalChordRoot)
        wrapper.setAccidentalOnBass(pickerView.currentAccidentalOnBass)
        val gson = Gson()
        fragment.saveChordJson(gson.toJson(wrapper))
        // Called only after toJson, so the wrapper is serialized before it is torn down.
        wrapper.destruction()

        // 表示更新
        fragment.songSetupWrapper.refreshJaldeTo()
        fragment.contentLayoutParams = fragment.contentLayoutParams.withLayoutId(R.id.cl_song_main_content_frame_chord)

        dialog.dismissWithCallback()
    }
}
