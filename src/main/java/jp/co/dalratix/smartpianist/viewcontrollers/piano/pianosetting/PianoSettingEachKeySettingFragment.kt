/*
 * Edits the per-key values of the selected EachKeyTarget through the shared
 * PianoEachKeyController. Every write goes through setValue, which clamps one key's value and
 * sends it with the completion callback. Every redraw goes through updateViews, which re-reads the
 * map, the parameter range and the note range. viewDidLoad adds the controller's played-key and
 * after-change handlers and turns key-position notification on; onDestroyView undoes all three.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.piano.pianosetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentPianoSettingEachKeySettingBinding
import jp.co.dalratix.smartpianist.parametercontroller.EachKeyTarget
import jp.co.dalratix.smartpianist.parametercontroller.piano.PianoEachKeyController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageable
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageableDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.defaultValueLabelStringProvider
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * The piano's each-key setting: the tune or the volume of every key. A key is chosen with the
 * arrows or by playing it on the instrument; the slider and the -/+ buttons set its value, the graph
 * shows all keys. The switch compares with the values before the editing, reset clears them all.
 */
class PianoSettingEachKeySettingFragment : CommonFragment(), ParameterRangeManageableDelegate {

    private lateinit var binding: FragmentPianoSettingEachKeySettingBinding
    private val controller = PianoEachKeyController.shared
    /**
     * Selects which of the controller's maps is edited. It starts as tune and changes only through
     * the segmented group.
     */
    private var target = EachKeyTarget.tune
    /**
     * Selected key, starting at 60. selectKey clamps every later change into getNoteRangeInfo's
     * min..max.
     */
    private var key = 60

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_piano_setting_each_key_setting, container, false)
        binding = FragmentPianoSettingEachKeySettingBinding.bind(rootView)

        return rootView
    }

    override fun viewDidLoad() {
        binding.valueSlider.delegate = this
        binding.segmentedGroup.setOnCheckedChangeListener { group, checkedId ->
            val index = (0 until group.childCount).indexOfFirst { group.getChildAt(it).id == checkedId }
            EachKeyTarget.values().getOrNull(index)?.let {
                target = it
                updateViews()
            }
        }
        // Steps past either end are clamped by selectKey, so pressing next at range.max reselects
        // the same key.
        binding.prevKeyButton.setOnClickListener { selectKey(key - 1) }
        binding.nextKeyButton.setOnClickListener { selectKey(key + 1) }
        // A key missing from the map counts as 0, so pressing + on it sends 1; setValue clamps the
        // result to the parameter range.
        binding.decrementButton.setOnClickListener { setValue(currentValue() - 1) }
        binding.incrementButton.setOnClickListener { setValue(currentValue() + 1) }
        binding.resetButton.setOnClickListener { resetAll() }
        // Sends the switch state as compare mode for the current target. The completion redraws,
        // which sets the switch back to controller.compareEnabled.
        binding.settingSwitch.setOnCheckedChangeListener { _, isChecked ->
            controller.setCompareMode(target, isChecked, completion)
        }

        // A key played on the instrument is chosen
        val weakThis = WeakReference(this)
        // Both controller callbacks switch to the UI thread before touching views, and they skip
        // the work once the fragment has been collected.
        controller.valueChangeHandlers.addHandler(weakOwner = this, handler = { playedKey: Int ->
            CommonUtility.runOnUiThread { weakThis.get()?.selectKey(playedKey) }
        })
        controller.afterChangeHandlers.addHandler(weakOwner = this, handler = {
            CommonUtility.runOnUiThread { weakThis.get()?.updateViews() }
        })
        // A null completion means the result of turning notification on is not reported here;
        // onDestroyView turns it off again.
        controller.setKeyPositionNotify(true, null)
        updateViews()
    }

    override fun onDestroyView() {
        controller.setKeyPositionNotify(false, null)
        controller.valueChangeHandlers.removeHandler(this)
        controller.afterChangeHandlers.removeHandler(this)
        super.onDestroyView()
    }

    /**
     * Shared by every write here: it shows any error, then redraws from the controller's state.
     * The views therefore show what the controller holds rather than what was requested.
     */
    private val completion: (KotlinErrorType?) -> Unit = { error ->
        CommonUtility.runOnUiThread {
            error?.let { ErrorAlertManager.sharedInstance.showErrorAlert(it) }
            updateViews()
        }
    }

    private fun currentValue(): Int = controller.getParamMap(target)[key] ?: 0

    private fun selectKey(newKey: Int) {
        val range = controller.getNoteRangeInfo()
        // For example, with a range of 21..108, a request for 20 selects 21 and a request for 109
        // selects 108.
        key = newKey.coerceIn(range.min, range.max)
        updateViews()
    }

    private fun setValue(value: Int) {
        val info = controller.getParamInfo(target)
        // For example, with info -50..50, a value of 51 is sent as 50.
        controller.setEachKeyValue(target, key, value.coerceIn(info.min, info.max), completion)
    }

    private fun resetAll() {
        // Makes one call per key present in the target's map, each with 0 and its own completion,
        // so the views redraw once per key.
        controller.getParamMap(target).keys.forEach { controller.setEachKeyValue(target, it, 0, completion) }
    }

    private fun updateViews() {
        val info = controller.getParamInfo(target)
        val range = controller.getNoteRangeInfo()
        val value = currentValue()
        binding.keyNameLabel.text = defaultValueLabelStringProvider(key)
        binding.startLabel.text = defaultValueLabelStringProvider(range.min)
        binding.endLabel.text = defaultValueLabelStringProvider(range.max)
        // The label shows the controller's rounded form of the value, while the slider gets the
        // raw value.
        binding.valueText.text = controller.roundEachKeyValue(target, value).toString()
        binding.valueSlider.setValueAndRange(value.toDouble(), info.min.toDouble(), info.max.toDouble(), info.defaultValue.toDouble())
        binding.keyValueGraph.keyValueRange = info
        binding.keyValueGraph.keyValues = controller.getParamMap(target)
        binding.prevKeyButton.isEnabled = key > range.min
        binding.nextKeyButton.isEnabled = key < range.max
        binding.settingSwitch.setOn(controller.compareEnabled)
    }

    // ParameterRangeManageableDelegate

    override fun onValueChanged(sender: Any, value: Double) = setValue(value.toInt())

    override fun onRangeChanged(manageable: ParameterRangeManageable) {}
}
