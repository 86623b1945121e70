/*
 * Finishes the edit screen once the cancel action reports back with an optional error. It shows
 * any error, clears the SMF backup and exports the edited data to the temporary file. It then
 * notifies the delegate and either loads songDataInfo or dismisses the screen.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import androidx.appcompat.app.AppCompatActivity

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.song.MidiEditController
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class CancelButtonTappedHandler(private val reference: WeakReference<MidiEditConfirmFragment>,
                                private val owner: MidiEditConfirmFragment
) : (KotlinErrorType?) -> Unit {

    override fun invoke(p1: KotlinErrorType?) {
        // Nothing runs once the fragment is gone, and an error is shown but does not stop the
        // steps below.
        reference.get()?.also {frag->
            p1?.also {errorType->
                ErrorAlertManager.sharedInstance.showErrorIfPresent( errorType)
            }
            frag.scoreCreateManager.seqCtr.clearSmfBackup( null)
            MidiEditController.exportSmfToTempFile(owner.activity as AppCompatActivity)
            owner.delegate?.onConfirm()
            // A song is loaded only when the instrument is connected and songDataInfo is set;
            // changeSong then dismisses the screen itself, and every other case dismisses
            // directly.
            if(frag.instrumentConnection.getConnectionState().isConnected()){
                val songDataInfo = frag.songDataInfo
                if(songDataInfo == null){
                    MidiEditConfirmFragment.dismissFragment(frag)
                }else{
                    frag.changeSong(songDataInfo)
                }
            }else{
                MidiEditConfirmFragment.dismissFragment(frag)
            }
        }
    }
}
