/*
 * Re-runs the MIDI slider setup when the first received value differs from the current slider
 * maximum, which keeps the slider range in step with the received value.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController

/**
 *  パラメータチェンジ受信アクション
 */
class ParameterChangeReceiverAction(fragment: WeakReference<SongMainPlayControlFragment>) : (Pid,Any?) -> Unit {
    /**
     *  fragment
     */
    private val fragmentRef: WeakReference<SongMainPlayControlFragment> = fragment

    @Suppress("UNCHECKED_CAST")
    override fun invoke(pid:Pid,value:Any?) {
        val mine = this.fragmentRef.get() ?: return
        // The value must be a non-empty list of Int. For example, a maximum of 120.0 compared with
        // a received 150 triggers a new setup while the song kind is MIDI.
        val values = value as List<Int>
        val recController = SongRecController.instance.songControlSelector!!
        // 受信値の先頭要素とスライダーの最大値が異なればスライダーを再設定
        if (recController.songKind.isMidi && mine.playTimeSlider.maximumValue.toInt() != values[0]) {
            mine.setupPlayTimeSliderForMidi()
        }
    }
}
