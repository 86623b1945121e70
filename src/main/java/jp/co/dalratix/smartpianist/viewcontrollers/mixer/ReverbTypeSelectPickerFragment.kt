/*
 * Shows a modal tooltip anchored to targetView that holds a drum picker listing the preset reverb
 * types, and sends the chosen type to the mixer. viewDidLoad loads the reverb list, decides
 * whether the tooltip opens above or below the anchor, builds and shows it, fills the picker, then
 * moves the picker to the mixer's current type and registers for REVERB_TYPE updates;
 * viewDidDisappear removes that handler. pickerView exists only once the tooltip is built, so
 * updatePickerValue must not run earlier. When the tooltip is dismissed, the fragment is dismissed
 * too.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.mixer

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentReverbTypeSelectBinding
import jp.co.dalratix.smartpianist.model.global.datatype.ReverbDataInfo
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.UIUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.DrumPicker

import kotlin.math.roundToInt

/**
 * リバーブタイプ選択画面
 */
class ReverbTypeSelectPickerFragment : CommonFragment() {
    var tooltip: SimpleTooltip? = null
    /**
     * Anchor for the tooltip; the caller must assign it before viewDidLoad runs, or the lateinit
     * access throws.
     */
    lateinit var targetView: View
    lateinit var pickerView: DrumPicker

    val mixerController = MixerController.shared
    val presetContentManager = PresetContentManager.instance
    /**
     * Picker row i stands for reverbDataList[i], so the picker strings and the ids sent to the
     * mixer share this order; it stays empty until viewDidLoad.
     */
    var reverbDataList = listOf<ReverbDataInfo>()

    /**
     * 画面を閉じる時にツールチップも閉じる
     * @param animated Boolean
     * @param completion @Nullable () -> Unit
     */
    override fun dismiss(animated: Boolean, completion: (() -> Unit)?) {
        // The tooltip is closed and its reference dropped before the fragment itself is dismissed.
        tooltip?.dismiss()
        tooltip = null
        super.dismiss(animated, completion)
    }

    /**
     * Fragment表示時に呼ばれるメソッド
     * @param inflater LayoutInflater
     * @param container @Nullable ViewGroup
     * @param savedInstanceState @Nullable Bundle
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_reverb_type_select, container, false)
        FragmentReverbTypeSelectBinding.bind(rootView)
        return rootView
    }

    /**
     * Fragment表示後に呼ばれる処理
     */
    override fun viewDidLoad() {
        isViewActive = true

        reverbDataList = presetContentManager.reverbList

        "reverbDataList.count = ${reverbDataList.count()}"

        val app = ActivityStore.sharedInstance
        val currentActivity = app.currentActivity!!
        val topViewContainerRect = currentActivity.currentFragment!!.view!!.boundsOnScreen
        // Vertical centre of the current fragment's view on screen, e.g. top 100 and bottom 901
        // give 100 + 400.5 = 500.5, rounded to 501.
        val topViewContainerY = (topViewContainerRect.top + (topViewContainerRect.bottom - topViewContainerRect.top) / 2.0f).roundToInt()

        val rect = targetView.boundsOnScreen
        val settingButtonY = (rect.top + (rect.bottom - rect.top) / 2.0f).roundToInt()

        // An anchor above the container's centre gets the tooltip below it, so it opens toward the
        // middle; e.g. container centre 501 and button centre 200 give BOTTOM, and equal centres
        // give TOP.
        val gravity = if (topViewContainerY > settingButtonY) {
            Gravity.BOTTOM
        } else {
            Gravity.TOP
        }

        val tooltipBuilder = SimpleTooltip.Builder(context)
                .anchorView(targetView)
                .arrowColor(ContextCompat.getColor(context!!, R.color.transparent))
                .gravity(gravity)
                .dismissOnOutsideTouch(true)
                .dismissOnInsideTouch(false)
                .onDismissListener { dismissFragment(true, null) }
                .modal(true)
                .contentView(R.layout.tooltip_select_picker)

        tooltip = tooltipBuilder.build()

        // The picker lives inside the tooltip's content view, which is why this lookup has to
        // follow build().
        this.pickerView = tooltip!!.findViewById(R.id.drumpicker)
        pickerView.setDisplayedStrings(reverbDataList.map { it.japaneseName }, false, true)
        // The picker's value is used as an index into reverbDataList and that entry's id is sent
        // to the mixer; a reported error is shown as an alert.
        pickerView.eventListener = { pickerView ->
            val value = pickerView.value
            mixerController.setReverbType(reverbDataList[value].id) { error ->
                if (error != null) {
                    ErrorAlertManager.sharedInstance.showErrorAlert(error)
                }
            }
        }
        tooltip!!.show()

        // Syncs the picker to the mixer's current type before listening for later changes.
        updatePickerValue()
        // The handler holds the fragment only weakly, so registration does not keep it alive; once
        // collected, updates are skipped.
        val weakSelf = WeakReference(this)
        UIUpdateTrigger.shared.registerHandler(this, Pid.REVERB_TYPE) {
            weakSelf.get()?.updatePickerValue()
        }
    }

    /**
     * Fragment表示終了時に呼ばれる処理
     */
    override fun viewDidDisappear() {
        // Unregisters the handler added in viewDidLoad so no updates reach the closed picker.
        UIUpdateTrigger.shared.removeHandler(this, Pid.REVERB_TYPE)

        isViewActive = false
    }

    /**
     * ピッカーの選択値を更新する。
     */
    fun updatePickerValue() {
        val reverbType = mixerController.getReverbType()
        // Looks up the row whose id matches the mixer's type; a type not in the list gives -1,
        // which falls back to row 0.
        val pickerValue = reverbDataList.indexOfFirst { it.id == reverbType }
        pickerView.setValue(if (pickerValue == -1) 0 else pickerValue)
    }

    companion object
}

/** The view's bounds in screen coordinates. */
private val View.boundsOnScreen: Rect
    get() {
        // getLocationOnScreen writes the top-left x and y into this array; a 100x50 view at (10,
        // 20) yields Rect(10, 20, 110, 70).
        val location = IntArray(2)
        getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + width, location[1] + height)
    }
