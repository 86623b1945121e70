/*
 * Moves the beat select picker's selection to the current rhythm or beat type, using the same
 * rhythm-mode test as the play button image. Nothing happens when the fragment is gone, has no
 * context or has no picker.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import android.support.v4.media.session.MediaSessionCompat
import app.common.util.view.ViewUtils
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

class SelectPickerUpdater(private val fragmentRef: WeakReference<MetronomeFragment>) : () -> Unit {
    override fun invoke() {
        fragmentRef.get()?.let { fragment ->
            fragment.context?.let {
                fragment.beatSelectPicker?.let { pickerStrong ->
                    fun select() {
                        if (fragment.isRhythmStartStopAvailable()) {
                            val systemManager = ViewUtils.getAppState(DependencySetup.Companion)
                            if (systemManager.rhythm.isActive) {
                                // In rhythm mode a selected rhythm index is required. With none,
                                // D0 is called and a NullPointerException is thrown instead of
                                // falling back to the beat type.
                                pickerStrong.selectRhythm(
                                    fragment.rhythmController.selectedRhythmIndex() ?: run {
                                        MediaSessionCompat.D0(null, null, 0, 7)
                                        throw NullPointerException()
                                    }
                                )
                            } else {
                                // An inactive rhythm and unavailable start/stop both fall back to
                                // the metronome beat type.
                                pickerStrong.selectBeatType(fragment.metronomeController.beatType)
                            }
                        } else {
                            pickerStrong.selectBeatType(fragment.metronomeController.beatType)
                        }
                    }
                    select()
                }
            }
        }
    }
}
