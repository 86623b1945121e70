/*
 * Passes the notifyValiditySender, the NOTIFY_ALL_ON_OFF Pid and the isValid flag to D3. When
 * enabling, it also passes six individual Pids, three with true and three with false.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.InstrumentType

/**
 * オールオンオフパラメータの通知をスマートフォン側からインストゥルメントに送信します。
 */
class AllNotifyValiditySender constructor (instType: InstrumentType, val notifyValiditySender: NotifyValiditySendable) : AllNotifyValiditySendable {

    override fun sendAllNotifyValidity(isValid: Boolean) {
        val torala = Pid.NOTIFY_ALL_ON_OFF
        CommonUtility.currentInstrumentType()
        // When true, the calls go in this order: NOTIFY_ALL_ON_OFF first, then song position,
        // style position and beat count with true, then key position, mic input level and
        // instrument version with false.
        if (isValid) {
            MediaSessionCompat.D3(this.notifyValiditySender, torala, true)
            // 以下のパラメータの通知は有効にします。
            (MediaSessionCompat.q0(arrayListOf<Pid>(
                    Pid.SONG_POSITION,
                    Pid.STYLE_CURRENT_POSITION,
                    Pid.METRO_BEAT_COUNT),
                null, 1) as ArrayList<Pid>).forEach {
                MediaSessionCompat.D3(this.notifyValiditySender, it, true)
            }
            // 以下のパラメータの通知は無効にします。
            (MediaSessionCompat.q0(arrayListOf<Pid>(
                Pid.KEY_POSITION,
                Pid.MIC_INPUT_LEVEL,
                Pid.INSTRUMENT_VERSION),
                null, 1) as ArrayList<Pid>).forEach {
                MediaSessionCompat.D3(this.notifyValiditySender, it, false)
            }
        } else {
            // When false, only NOTIFY_ALL_ON_OFF goes out, and none of the six individual Pids are
            // sent.
            MediaSessionCompat.D3(this.notifyValiditySender, torala, false)
        }
    }
}
