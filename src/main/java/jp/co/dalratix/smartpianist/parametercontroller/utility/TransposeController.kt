/*
 * Keeps the master, keyboard and song transpose values in step between the app and the instrument,
 * and tells listeners which kind of transpose changed. Device changes arrive through the
 * "updateModelByDevice" observer, which maps the reported parameter ID to a TransposeType. App
 * changes go through setTransposeValue, which fires the same handlers once the write succeeds.
 * Audio transpose is only stored locally, while the other IDs are sent and stored through the
 * sender with a callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.utility

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.setWithDefaultType
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class TransposeController : GCAvoider {
    companion object { val instance = TransposeController() }

    private val pcSender = DependencySetup.shared.highLevelPCRSender
    private var parameterManager = ParameterManager.shared
    /**
     * Listeners receive only the TransposeType, not the new value, so they read it back with
     * getTransposeValue.
     */
    val transposeHandlers = HandlerContainer<(TransposeType) -> Unit>()

    init {
        MediaSessionCompat.I(this)
        val wrSelf = WeakReference(this)
        NotificationCenter.shared.addObserverFor(this, { notification ->
            wrSelf.get()?.let { self ->
                val currentPid = notification["paramID"] as? Int ?: return@addObserverFor
                val transposeType = when (Pid.values()[currentPid]) {
                    Pid.MASTER_TRANSPOSE -> TransposeType.master
                    Pid.KEYBOARD_TRANSPOSE -> TransposeType.keyboard
                    Pid.SONG_TRANSPOSE -> TransposeType.song
                    // Audio transpose is reported as song, because TransposeType has no audio case
                    // and song resolves to either ID.
                    Pid.AUDIO_TRANSPOSE -> TransposeType.song
                    else -> return@addObserverFor
                }
                self.transposeHandlers.allHandlers().forEach { handler -> handler(transposeType) }
            }
        },
            "updateModelByDevice"
        )
    }

    /*****
     check sub funcs
     *****/
    fun getParamInfo(transposeType: TransposeType): IntegerParamInfo? {
        return parameterManager.getDatabaseParamValue(
            paramID = transposeType.getPid()
        ) as? IntegerParamInfo
    }

    /*****
     get values
     *****/
    fun getTransposeValue(transposeType: TransposeType): Int? =
        parameterStorage.getConvertedValue(
            pid = transposeType.getPid()
        ) as? Int

    /*****
     set values
     *****/
    fun setTransposeValue(value: Int, transposeType: TransposeType, completion: (KotlinErrorType?) -> Unit) {
        // For song, the ID depends on the song kind selected at call time, so the same type can
        // take either branch.
        transposeType.getPid().let { pid ->
            if (pid == Pid.AUDIO_TRANSPOSE) {
                // Audio transpose never goes to the instrument: the value is stored, completion
                // runs, playback status is refreshed, and then listeners are notified.
                parameterStorage.setWithDefaultType(pid, value)
                completion(null)
                AudioManagerWrapper.updatePlayStatus()
                transposeHandlers.allHandlers().forEach { handler -> handler(transposeType) }
            } else {
                val wrSelf = WeakReference(this)
                pcSender.sendAndStoreWithCallback(pid, value, DefaultStorageWriter(), parameterStorage, callback = { result ->
                    wrSelf.get()?.let { self ->
                        if (!result.success) {
                            // A failed result without an error calls neither completion nor
                            // handlers, and neither runs if the controller is gone before the
                            // callback.
                            result.error?.let { completion(it) }
                        } else {
                            completion(null)
                            self.transposeHandlers.allHandlers().forEach { handler -> handler(transposeType) }
                        }
                    }
                })
            }
        }
    }

    fun setTransposeFromInfo(transposeType: TransposeType, completion: (KotlinErrorType?) -> Unit) {
        // Restores the database default value, and if there is no IntegerParamInfo, nothing is set
        // and completion is never called.
        getParamInfo(transposeType)?.let {
            setTransposeValue(it.defaultValue, transposeType, completion)
        }
    }
}
