/*
 * Sends the rhythm type chosen in the beat picker to the fragment's rhythm controller, but only
 * while both the fragment and the picker can still be reached through their weak references. The
 * result comes back through a SetRhythmTypeCallback built with RhythmSelectResultHandler.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.RhythmParameter
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.SetRhythmTypeCallback

/**
 * ビートピッカーが選択された事を検知した場合に実行されるアクションクラス
 * @property fragmentRef 操作するFragmentクラス
 * @property pickerRef ビートピッカーとして扱うFragment
 * @constructor fragmentRef,pickerRefを利用し生成
 */
class RhythmSelectAction(
    private val fragmentRef: WeakReference<MetronomeFragment>,
    private val pickerRef: WeakReference<MetronomeBeatSelectPickerFragment>
): () -> Unit {
    /**
     * 実行される内容。新しいビートが選択された際に実行される
     */
    override fun invoke() {
        fragmentRef.get()?.let { fragment ->
            pickerRef.get()?.let { picker ->
                val index = picker.getRhythmPosition()
                val controller = fragment.rhythmController
                // The callback holds the controller only through a new WeakReference. The result
                // handler reuses this action's fragment reference.
                val callback = SetRhythmTypeCallback(WeakReference(controller), RhythmSelectResultHandler(fragmentRef))
                val rhythmParameter = RhythmParameter.rhythmType
                // The picker's position is the value sent for the rhythmType parameter id, and it
                // goes through the shared high-level sender.
                controller.sendParameterChange(rhythmParameter.toPid(), index, DependencySetup.shared.highLevelPCRSender, callback)
            }
        }
    }
}
