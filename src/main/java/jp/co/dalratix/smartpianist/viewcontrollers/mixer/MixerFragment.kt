/*
 * Acts as the go-between for a mixer view and the shared mixer controller. Gestures on the view
 * for volume, pan, reverb depth, part on/off and the reverb-type button are sent to the
 * controller, and any error given to a completion is shown through the shared error alert manager.
 * Controller notifications are moved onto the UI thread and redrawn through updatePartView, which
 * reads state, icon and knob values back from the controller. viewDidLoad runs setupMixer before
 * resetMixerView, so delegates are registered before parts are rebuilt, and viewDidUnload removes
 * the fragment from the controller's delegates.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.mixer

import android.graphics.drawable.Drawable
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.SettingDataManager
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartState
import jp.co.dalratix.smartpianist.parametercontroller.voice.PartParameterType
import jp.co.dalratix.smartpianist.parametercontroller.voice.VoiceDisplayReversalJudge
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpInfoProvidable
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpViewControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ViewInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

/**
 * Serves as both the view's delegate (data and gesture callbacks) and the controller's delegate
 * (change notifications), and also supplies the help overlay hooks.
 */
abstract class MixerFragment : CommonFragment(), MixerViewDelegate, MixerControllerDelegate, HelpInfoProvidable,
    HelpViewControllerDelegate {

    /**
     * Must be assigned before viewDidLoad, because setupMixer sets its delegate and most callbacks
     * read its binding or part views.
     */
    lateinit var mixerView: MixerView
    /**
     * Must be assigned before setupMixer attaches its click listener and before setHelpVisible
     * restyles it.
     */
    lateinit var helpButton: ImageView

    val lifeDetector = LifeDetector("MixerViewController")

    /**
     * Backs getPartCount and getPartAt, so list order is the index order the view uses; while it
     * is empty the view gets a count of 0.
     */
    var parts: MutableList<Part> = mutableListOf()
    /**
     * Looked up by part in updatePartView; a part with no entry gets a null title.
     */
    var partTitles: Map<Part, String> = mutableMapOf()

    val parameterManager = ParameterManager.shared
    val mixerController = MixerController.shared
    /**
     * Only its onStateChanged callback is set here; resetPan and resetReverbDepth check
     * mixerController.instrumentConnection, which is a different object.
     */
    val instrumentConnection = InstrumentConnection()

    /** True between setupMixer and teardownMixer. */
    var loadingState = false

    /// ボリュームの変更
    override fun setVolume(part: Part, value: Int) {
        // The completion gets an error or null, and only a non-null error raises an alert; the
        // same pattern follows every controller call below.
        mixerController.setVolume(part, value) {
            it?.let {
                ErrorAlertManager.sharedInstance.showErrorIfPresent(it)
            }
        }
    }

    /// パートボタンタップ時
    override fun onPartButtonTapped(part: Part) {
        // Flips the current state: a part that reports on is set to off, and any other state is
        // set to on.
        val partOnOffState = mixerController.getPartState(part)
        val nextState = PartState.fromBoolean(!partOnOffState.isOn())
        // Interaction stays locked until the controller's completion runs; unlock comes before the
        // error check, so an error does not keep the lock held.
        InteractionLockManager.shared.lock()
        mixerController.setPartState(part, nextState) {
            InteractionLockManager.shared.unlock()
            it?.let {
                ErrorAlertManager.sharedInstance.showErrorIfPresent(it)
            }
        }
    }

    override fun onButtonTapped(button: View) {
        // A new picker is made on every tap and anchored to the tapped view through targetView.
        val reverbTypePickerFragment = ReverbTypeSelectPickerFragment()
        reverbTypePickerFragment.targetView = button
        present(reverbTypePickerFragment, true, null)
    }

    /**
     * Reloads voice data once right away, then again each time the connection reports connected,
     * so values are refreshed after a reconnect.
     */
    open fun setupMixer() {
        loadingState = true
        WeakReference(this).let { weakSelf ->
            mixerView.delegate = this

            mixerController.addDelegate(this)
            mixerController.reloadVoiceData()

            // The callback reaches the fragment only through the weak reference, so it does
            // nothing once the fragment has been collected.
            instrumentConnection.onStateChanged = { state ->
                weakSelf.get()?.let {
                    if (state.isConnected()) {
                        it.mixerController.reloadVoiceData()
                    }
                }
            }

            helpButton.setOnClickListener {
                // Acts as a toggle: it hides help that is already showing for this fragment and
                // otherwise shows it.
                if (HelpFragment.isHelpShowingFor(this@MixerFragment)) HelpFragment.hideHelpViewController() else HelpFragment.showHelpViewController(this@MixerFragment, null)
            }
        }
    }

    // The mixer is set up and its parts built with the view, and taken down with it.
    override fun viewDidLoad() {
        // setupMixer must come first so the delegate registration and voice reload happen before
        // the parts are rebuilt.
        setupMixer()
        resetMixerView()
    }

    override fun viewDidUnload() = teardownMixer()

    open fun teardownMixer() {
        // After removal, controller notifications no longer reach this fragment; the connection
        // callback and the help listener set in setupMixer are left in place.
        mixerController.removeDelegate(this)
        loadingState = false
    }

    /**
     * ヘルプ表示の切り替えに合わせてヘルプボタンの表示を更新する
     * @param isHelpMode
     */
    override fun setHelpVisible(isHelpMode: Boolean) {
        // Without a context no drawable can be loaded, so a detached fragment leaves the button
        // unchanged.
        val context = context ?: return
        if (isHelpMode) {
            helpButton.setImageDrawable(ContextCompat.getDrawable(context, 2131165376))
            // The tint is applied only when an activity is attached, so the icon can change
            // without its color changing.
            activity?.resources?.let { resources ->
                val color = resources.getColor(2131034271, null)
                helpButton.setColorFilter(color)
            }
        } else {
            helpButton.setImageDrawable(ContextCompat.getDrawable(context, 2131165375))
            activity?.resources?.let { resources ->
                val color = resources.getColor(2131034890, null)
                helpButton.setColorFilter(color)
            }
        }
    }

    /**
     * Returns -1 for every key; getHelpInfos passes these straight to Localize.getString.
     */
    open fun createLocalizeKeys(): LSKeys = LSKeys(-1, -1, -1, -1)

    // パートON/OFF切り替え対象かどうかを取得する
    fun isPartAdjustable(part: Part): Boolean {
        // Matches on enum ordinal, so reordering Part changes which parts are locked; for example
        // ordinal 3 gives false and ordinal 1 gives true.
        return when (part.ordinal) {
            0, 3, 20, 29, 32 -> false
            else -> true
        }
    }

    open fun getPartState(partId: Part): PartState {
        // Locked parts always report on without reading storage; adjustable parts take their state
        // from parameterStorage through fromBoolean.
        return if (isPartAdjustable(partId)) {
            PartState.fromBoolean(
                MediaSessionCompat.L5(parameterStorage, MediaSessionCompat.K1(partId)) as Boolean
            )
        } else {
            PartState.on
        }
    }

    /**
     * 現在パートカウントを返す
     */
    override fun getPartCount(): Int = parts.size

    /**
     * IndexからPartを取得する
     * @param index
     * @return Part
     */
    override fun getPartAt(index: Int): Part = parts[index]

    /**
     * This base class has no master part.
     */
    override fun getMasterPart(): Part? = null

    /**
     * テキスト色を返す
     * @param part
     * @param selected
     */
    override fun getPartTextColor(part: Part, selected: Boolean): Int {
        // Unselected text uses the same color as the icon; selected text is chosen by ordinal,
        // e.g. ordinal 2 gives partTwoColor and ordinal 7 gives defaultPartColor.
        if (!selected) {
            return MediaSessionCompat.w5(part)
        }
        return when (part.ordinal) {
            0 -> AppColor.partZeroColor
            1 -> AppColor.partOneColor
            2 -> AppColor.partTwoColor
            else -> AppColor.defaultPartColor
        }
    }

    /**
     * パートアイコンの色を返す
     * @param part
     */
    override fun getPartIconColor(part: Part): Int = MediaSessionCompat.w5(part)

    /**
     * パートの背景色を返す
     * @param part
     * @param selected
     */
    override fun getPartBackgroundColor(part: Part, selected: Boolean): Int {
        // The part is ignored; only selection picks the color, the same as the border.
        if (!selected) {
            return AppColor.unselectedColor
        }
        return AppColor.selectedColor
    }

    /**
     * パートの枠線色を返す
     * @param part
     * @param selected
     */
    override fun getPartBorderColor(part: Part, selected: Boolean): Int {
        // Same rule as the background, so border and fill always match.
        if (!selected) {
            return AppColor.unselectedColor
        }
        return AppColor.selectedColor
    }

    /**
     * ボリュームパラメータ情報
     * @param part
     * @return IntegerParamInfo
     */
    override fun getVolumeParamInfo(part: Part): IntegerParamInfo =
        parameterManager.getDatabaseParamValue(MediaSessionCompat.j2(part)) as IntegerParamInfo

    /**
     * ボリュームをリセットする
     * @param part
     */
    override fun resetVolume(part: Part) {
        mixerController.resetVolume(part) {
            it?.let {
                ErrorAlertManager.sharedInstance.showErrorIfPresent(it)
            }
        }
    }

    /**
     * パンの変更
     * @param part
     * @param value
     */
    override fun setPanValue(part: Part, value: Int) {
        mixerController.setPan(part, value) {
            it?.let {
                ErrorAlertManager.sharedInstance.showErrorIfPresent(it)
            }
        }
    }

    /**
     * パンをリセットする
     * @param part
     */
    override fun resetPan(part: Part) {
        // Both branches key the parameter off the resolved display part, while setPan still
        // receives the original part.
        val displayPart = VoiceDisplayReversalJudge().resolvePart(part)
        if (mixerController.instrumentConnection.getConnectionState().isConnected()) {
            // When connected, the controller resets the parameter itself; when offline, the
            // current stored value is read and sent back through setPan.
            mixerController.resetParameter(MediaSessionCompat.I1(displayPart)) {
                it?.let {
                    ErrorAlertManager.sharedInstance.showErrorIfPresent(it)
                }
            }
        } else {
            mixerController.setPan(part,
                mixerController.parameterManager.getParamValue(MediaSessionCompat.I1(displayPart)) as Int) {
                it?.let {
                    ErrorAlertManager.sharedInstance.showErrorIfPresent(it)
                }
            }
        }
    }

    /**
     * パンパラメータ情報
     * @param part
     * @return IntegerParamInfo
     */
    override fun getPanParamInfo(part: Part): IntegerParamInfo? =
        if (mixerController.hasPanAbility()) {
            // Returns null both when the controller lacks pan ability and when the stored info is
            // not an IntegerParamInfo.
            parameterManager.getDatabaseParamValue(MediaSessionCompat.I1(part)) as? IntegerParamInfo
        } else {
            null
        }

    open fun updatePanAreaVisibility(isPartZeroOn: Boolean) {
        // Only hides the pan row and never makes it visible again; getHelpInfos then leaves out
        // the pan entry.
        if (!mixerController.hasPanAbility()) {
            mixerView.binding.panLayout.visibility = View.GONE
        }
    }

    /**
     * 現在のリバーブの深さをリセットする
     * @param part
     */
    override fun resetReverbDepth(part: Part) {
        val isVrmVoice = mixerController.isVrmVoice(part)
        val displayPart = VoiceDisplayReversalJudge().resolvePart(part)
        // Only a connected, non-VRM voice is reset through resetParameter; a VRM voice, or any
        // voice while offline, has its current value re-sent.
        if (mixerController.instrumentConnection.getConnectionState().isConnected() && !isVrmVoice) {
            mixerController.resetParameter(MediaSessionCompat.Q1(displayPart)) {
                it?.let {
                    ErrorAlertManager.sharedInstance.showErrorIfPresent(it)
                }
            }
        } else {
            val isVrm = mixerController.isVrmVoice(part)
            val isVrmDepthSupported = MediaSessionCompat.K2(Pid.VRMREV_DEPTH)
            // Example: a VRM voice whose VRM depth is supported reads VRMREV_DEPTH; a non-VRM
            // voice, or one without that support, reads the display part's reverb pid.
            val pid = if (!isVrm || !isVrmDepthSupported) MediaSessionCompat.Q1(displayPart) else Pid.VRMREV_DEPTH
            mixerController.setReverbDepth(part,
                mixerController.parameterManager.getParamValue(pid) as Int) {
                it?.let {
                    ErrorAlertManager.sharedInstance.showErrorIfPresent(it)
                }
            }
        }
    }


    /**
     * リバーブの変更
     * @param part
     * @param value
     */
    override fun setReverbDepth(part: Part, value: Int) {
        // The part is passed through unchanged despite the name.
        val partIndex = part

        mixerController.setReverbDepth(partIndex, value) {
            it?.let {
                ErrorAlertManager.sharedInstance.showErrorIfPresent(it)
            }
        }
    }

    /**
     * リバーブの深さパラメータ情報
     * @param part
     * @return IntegerParamInfo
     */
    override fun getReverbDepthParamInfo(part: Part): IntegerParamInfo {
        // A part missing from vrmFlags counts as not VRM. Unlike resetReverbDepth, the pid is
        // taken from the part as given, not the resolved display part.
        val isVrm = mixerController.vrmFlags[part] == true
        val isVrmDepthSupported = MediaSessionCompat.K2(Pid.VRMREV_DEPTH)
        val pid: Pid = if (!isVrm || !isVrmDepthSupported) MediaSessionCompat.Q1(part) else Pid.VRMREV_DEPTH
        return parameterManager.getDatabaseParamValue(pid) as IntegerParamInfo
    }

    /**
     * ミキサー表示を再構築し、リバーブの種類の表記を更新する
     */
    open fun resetMixerView() {
        // Parts are rebuilt before the reverb text is set, so the text is current right after a
        // rebuild.
        mixerView.rebuildParts()
        updateReverbTypeText()
    }

    override fun configurePartView(partView: MixerPartView) {
        // A null value makes updatePartView also set the title, which a new view needs.
        updatePartView(partView, null)
    }

    override fun onPartChanged(value: Int, part: Part) {
        val weakSelf = WeakReference(this)
        // Controller callbacks may arrive off the UI thread, so the redraw is posted; it is
        // skipped if the fragment has been collected or detached.
        CommonUtility.runOnUiThread {
            weakSelf.get()?.let { fragment ->
                if (fragment.context != null) {
                    // A non-null value means the title is not re-applied; if no view exists for
                    // the part, updatePartView returns at once.
                    fragment.updatePartView(fragment.mixerView.findPartView(part), value)
                }
            }
        }
    }

    open fun mixerParameterUpdated(pidIndex: Int, value: Any) {
        val weakSelf = WeakReference(this)
        if (context == null) {
            return
        }
        // pidIndex is a position in Pid.values(); an index out of range gives null and falls to
        // the empty else branch.
        when (Pid.values().getOrNull(pidIndex)) {
            // Reverb text is updated on the calling thread, while the VRM depth branch posts to
            // the UI thread.
            Pid.REVERB_TYPE -> updateReverbTypeText()
            Pid.VRMREV_DEPTH -> CommonUtility.runOnUiThread {
                weakSelf.get()?.let { fragment ->
                    // VRMが有効なパートだけ表示を更新する
                    val vrmParts = fragment.mixerController.vrmFlags.filter { it.value }
                    for (part in vrmParts.keys.toList()) {
                        // VRM parts that have no part view in the container are skipped.
                        val partView = fragment.mixerView.findPartView(part) ?: continue
                        fragment.updatePartView(partView, null)
                    }
                }
            }
            else -> {}
        }
    }

    open fun mixerControllerVoiceInfoChagned() {
        val weakSelf = WeakReference(this)
        CommonUtility.runOnUiThread {
            weakSelf.get()?.let { fragment ->
                if (context != null) {
                    // Every child is cast to MixerPartView, so the container must hold only part
                    // views; each is fully refreshed, title included.
                    val childCount = fragment.mixerView.partViewContainer.childCount
                    for (index in 0 until childCount) {
                        weakSelf.get()?.let { current ->
                            val childView = current.mixerView.partViewContainer.getChildAt(index)
                            current.updatePartView(childView as MixerPartView, null)
                        }
                    }
                }
            }
        }
    }


    /**
     * パートの表示情報を更新する
     * @param view
     * @param value
     */
    fun updatePartView(view: MixerPartView?, value: Int?) {
        // A null view, or one without a partTag, leaves nothing to update.
        val part = view?.partTag ?: return

        // The value only decides whether the title is set: null means a full refresh with the
        // title, and a number skips it.
        if (value == null) {
            view.setPartTitle(partTitles[part])
        }

        view.partState = getPartState(part)

        val onOffConfigurable = isPartAdjustable(part)
        view.partOnOffConfigurable = onOffConfigurable

        // Disabled parts and ordinals 3, 20, 29 and 32 get no icon; ordinal 0 cannot be toggled
        // but still shows its icon.
        val drawable: Drawable? = if (view.partState !== PartState.disable &&
            part.ordinal != 3 && part.ordinal != 20 && part.ordinal != 29 && part.ordinal != 32
        ) {
            mixerController.getVoiceIcon(part)
        } else {
            null
        }
        view.setPartIcon(drawable)

        // Ordinal 32 skips the pan and reverb knobs; pan shows 0 when the display value is not an
        // Int. Volume is set for every part.
        if (part.ordinal != 32) {
            // パンの値を更新
            view.setPanKnobValue(
                (mixerController.getDisplayValueGetter().getDisplayValue(part, PartParameterType.pan) as? Int) ?: 0)

            // リバーブの値を更新
            view.setReverbDepthKnobValue(mixerController.getReverbDepth(part))
        }
        // ボリュームの値を更新
        view.setVolumeSliderValue(mixerController.getVolume(part))
    }

    /**
     * リバーブの種類の表記を更新する
     */
    fun updateReverbTypeText() {
        val reverbType = mixerController.getReverbType()

        // When no setting data exists for the reverb type, a fixed localized message is shown
        // instead.
        SettingDataManager().getReverbDataInfo(reverbType)?.let { dataInfo ->
            mixerView.setReverbTypeText(MediaSessionCompat.s1(dataInfo))
        } ?: run {
            mixerView.setReverbTypeText(Localize.getMessage(R.string.R_MIX_MXR_065))
        }
    }

    // region helpView
    override fun getHelpInfos(): List<ViewInfo> {
        // Entries go in the order part on/off, pan, reverb, volume; pan is added only while its
        // row is VISIBLE, so it is absent when GONE or INVISIBLE.
        val keys = createLocalizeKeys()
        val infos = mutableListOf<ViewInfo>()

        // パートON/OFF
        infos.add(ViewInfo(mixerView.binding.partArea, Localize.getString(keys.keyForPartOnOff)))
        // Pan
        if (mixerView.binding.panLayout.visibility == View.VISIBLE) {
            infos.add(ViewInfo(mixerView.binding.panArea, Localize.getString(keys.keyForPan)))
        }
        // Reverb
        infos.add(ViewInfo(mixerView.binding.reverbArea, Localize.getString(keys.keyForReverb)))
        // Volume
        infos.add(ViewInfo(mixerView.binding.volumeArea, Localize.getString(keys.keyForVolume)))

        // Keys come from createLocalizeKeys, so a subclass that does not override it gets -1 for
        // every key.
        return infos
    }

    // endregion

    // region Localize
    data class LSKeys(
        val keyForPartOnOff: Int,
        val keyForPan: Int,
        val keyForReverb: Int,
        val keyForVolume: Int
    )

    // endregion

    fun onLoadingStateChanged(loading: Boolean) {

    }
}
