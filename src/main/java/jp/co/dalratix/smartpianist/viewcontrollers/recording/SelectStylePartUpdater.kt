/*
 * Shows the icon of the selected style on the part channel button, but only when song recording is
 * available. It reads the style id from the app state store, looks the style up in the preset
 * content manager and loads its icon drawable. Nothing changes when the fragment is gone, when no
 * style is selected or when the id has no preset.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.StyleDataInfo
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingPartUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

class SelectStylePartUpdater(
    private val fragmentRef: WeakReference<RecordingMainFragment?>,
    private val fragment: RecordingMainFragment

) : () -> Unit {

    override fun invoke() {
        val requiredNonNull: RecordingMainFragment = fragmentRef.get() ?: return
        val recordingPartUtility = RecordingPartUtility
        if (recordingPartUtility.isSongRecordingAvailable()) {
            // Returns when the state holds no style, leaving the earlier icon in place.
            val currentStyle = DependencySetup.shared.appStateStore.current.style.value ?: return
            val style: StyleDataInfo? = PresetContentManager.instance.getStyleForId(currentStyle.styleId)
            if (style != null) {
                requiredNonNull.binding.partChannelView.chButtonIcon.setImageDrawable(ImageManager.getIconDrawable(style.iconID))
            }
        }
    }
}
