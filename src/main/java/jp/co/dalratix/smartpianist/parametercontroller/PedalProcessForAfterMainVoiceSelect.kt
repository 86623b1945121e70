/*
 * Once a main voice is chosen, stores its index in a new preset data manager and, if pedal
 * settings follow the main voice, re-sends the center and left pedal parameters. doProcess reads
 * all flags and values from parameterStore on the calling thread. A named worker thread then hands
 * each pid/value pair, in order, to a call with pcrSender. On each path completion is called once:
 * on the caller's thread when the link flag is off, otherwise on the worker thread after the first
 * error or after the last pair.
 */
package jp.co.dalratix.smartpianist.parametercontroller

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.global.configtables.PedalFunctionType
import jp.co.dalratix.smartpianist.model.global.configtables.PedalType
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.PresetDataManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class PedalProcessForAfterMainVoiceSelect: PedalProcessForAfterMainVoiceSelectProtocol {
    val lifeDetector = LifeDetector("PedalSender")
    val parameterStore: ParameterValueStoreable
    val pcrSender: PCRSendable

    /**
     * Defaults are the global parameterStorage and the shared high-level PCR sender; other
     * implementations can be passed in.
     */
    constructor (
            storage: ParameterValueStoreable = parameterStorage,
            pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender
    ) {
        this.parameterStore = storage
        this.pcrSender = pcrSender
    }

    override fun doProcess(selectedIndex: Int, completion: (KotlinErrorType?) -> Unit) {
        // The index is stored before the link check, so it is kept even when no pedal value is
        // sent.
        PresetDataManagerProvider.createPresetDataManager().setVoiceIndex(selectedIndex)

        val link = parameterStore.getValue(Pid.DEPENDS_ON_MAIN) as Boolean
        if (!link) {
            completion(null)
            return
        }

        var target: MutableList<Pid> = mutableListOf()
        // Center pids go first, then left; when both flags are set the two lists are joined
        // without removing duplicates.
        if (parameterStore.getValue(Pid.PEDAL_DEPENDS_CENTER) as Boolean) {
            target.addAll(pidsForPedalType(PedalType.center))
        }
        if (parameterStore.getValue(Pid.PEDAL_DEPENDS_LEFT) as Boolean) {
            target.addAll(pidsForPedalType(PedalType.left))
        }

        // values are read on the calling thread, then sent on a worker thread
        val pidValues = target.map { Pair(it, parameterStore.getValue(it)) }
        val dummySender = this.pcrSender
        val runnable = CustomThread("PedalSender") {
            CommonUtility.checkIsOnSubThread()
            for ((pid, value) in pidValues) {
                val error = MediaSessionCompat.r4(dummySender, pid, value, false, 4, null).error
                if (error != null) {
                    completion(error)
                    // Remaining pairs are not sent, and the completion(null) below is not reached.
                    return@CustomThread
                }
            }
            // Also reached when neither pedal flag is set: the thread still starts and sends
            // nothing.
            completion(null)
        }
        runnable.start()
    }

    fun pidsForPedalType(pt: PedalType): List<Pid> {
        when (pt) {
            PedalType.center, PedalType.left -> Unit
            // other pedal types are not supported
            else -> MediaSessionCompat.D0(null, null, 0, 7)
        }

        val pedal = pt.functionPid()
        var rawValue = parameterStore.getValue(pedal) as Int
        val type = PedalFunctionType.fromValue(rawValue)
        // The function pid leads, so it is sent before the parameters of its type, e.g. [function
        // pid, A, B] when the type gives [A, B].
        val targetParameters = listOf(pedal) + type.getPidsForType(pt)

        return targetParameters
    }
}
