/*
 * Resets the metronome tempo in style mode. When connected, the instrument performs a system tempo
 * reset. Offline, the tempo is taken from the current style's default_bpm, or 120 when no style
 * info exists. Either result goes to setSystemTempo or resetSystemTempo, which report through
 * completion.
 */
package jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm

import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/*
  MetronomeSongResetActionと戦犯で良いように見えるが、
  SongRecControllerのsongControlSelectorが無いのが違い
 */
class MetronomeStyleResetAction : MetronomeResetAction {

    val styleController = defaultController
    val metronome = MetronomeController.instance
    val deviceConnection = InstrumentConnection()

    override fun reset(completion: (KotlinErrorType?) -> Unit) {
        // コネクション
        if (this.deviceConnection.getConnectionState().isConnected()) {
            //  楽器接続時
            this.metronome.resetSystemTempo(completion)
        } else {
            // currentStyleInfo is read once here and may be null.
            val styleIndex = this.styleController.currentStyleInfo

            if (styleIndex == null) {
                // スタイル情報が無い場合は120
                this.metronome.setSystemTempo(120, completion)
            } else {
                // default_bpm of the current style becomes the system tempo only in the offline
                // case.
                this.metronome.setSystemTempo(styleIndex.default_bpm, completion)
            }
        }
    }
}
