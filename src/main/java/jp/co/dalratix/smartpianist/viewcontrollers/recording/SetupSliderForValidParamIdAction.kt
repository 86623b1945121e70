/*
 * Binds the confirm fragment's volume slider to a given parameter. It leaves device-volume mode,
 * reads the current value from parameter storage, fetches integer range info from the database
 * manager, applies both to the slider and calls x4 on the root view.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.support.v4.media.session.MediaSessionCompat

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

internal class SetupSliderForValidParamIdAction(
        private val fragmentRef: WeakReference<RecordingConfirmMainFragment>,
        private val paramId: Pid) : () -> Unit {

    override fun invoke() {
        val fragment = fragmentRef.get() ?: return

        // The casts below assume that paramId stores an Int value and has IntegerParamInfo
        // metadata.
        val dbManager = dbManagerProvider.databaseManager!!

        fragment.apply {
            volumeSliderView.mpVolumeViewModeEnabled = false
            val sliderValue = MediaSessionCompat.L5(parameterStorage, paramId, null, null, 6, null) as Int
            val paramInfo = dbManager.getParamInfo(paramId) as IntegerParamInfo
            updateSliderValue(sliderValue.toDouble(), paramInfo)
            MediaSessionCompat.x4(this.rootView)
        }
    }
}
