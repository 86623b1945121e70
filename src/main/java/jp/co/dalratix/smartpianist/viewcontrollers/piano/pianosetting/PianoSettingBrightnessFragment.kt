/*
 * Lets the user pick the piano's brightness index with a stepped slider. viewWillAppear loads the
 * slider's range from Pid.PIANO_BRIGHTNESS_RANGE and its position from findBrightnessIndex.
 * onValueChanged sends a changed index through setPianoBrightness and reapplies the piano voice
 * params when that succeeds. A handler for Pid.BRIGHTNESS_MAIN is registered in viewDidLoad and
 * removed in viewDidUnload. It moves the slider whenever that parameter is reported, and it
 * reaches the fragment only through a weak reference.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.piano.pianosetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentPianoSettingBrightnessBinding
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.applyPianoVoiceParams
import jp.co.dalratix.smartpianist.model.managers.manageparameters.findBrightnessIndex
import jp.co.dalratix.smartpianist.model.managers.manageparameters.setPianoBrightness
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.UIUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageableDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class PianoSettingBrightnessFragment : CommonFragment(), ParameterRangeManageableDelegate {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: FragmentPianoSettingBrightnessBinding

    val lifeDetector = LifeDetector("PianoSettingBrightnessViewController")

    val parameterManager = ParameterManager.shared


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_piano_setting_brightness, container, false)
        binding = FragmentPianoSettingBrightnessBinding.bind(rootView)

        return rootView
    }

    override fun viewDidLoad() {
        // Set here and cleared in viewDidUnload, so it follows whether this view is loaded.
        isActive = true
        binding.dividerLayout.run {
            findViewById<TextView>(R.id.title).text = title
            findViewById<TextView>(R.id.backButton).setOnClickListener { activity?.onBackPressed() }
            // The list button finishes the whole activity only when
            // CommonUtility.isAppInBackground is true. Otherwise it is set to GONE and takes no
            // space.
            if(CommonUtility.isAppInBackground) {
                findViewById<ImageView>(R.id.listButton).setOnClickListener { activity?.finish() }
            }
            else {
                findViewById<ImageView>(R.id.listButton).visibility = View.GONE
            }
        }
        // The back button carries the brightness item's localized title, while the title view
        // keeps the fragment's title set above.
        binding.dividerLayout.findViewById<TextView>(R.id.backButton).text = Localize.getMessage(R.string.item_title_piano_brightness)
        binding.valueLabel.text = Localize.getMessage(R.string.brightness_value)
        binding.maxLabel.text = Localize.getMessage(R.string.rhythm_set_high)
        binding.minLabel.text = Localize.getString(R.string.coursor_key)

        val imageId = ImageManager.getPictureImageId("ImgKey_Piano_Picture_Brightness")
        binding.previewIcon.setImageDrawable(ContextCompat.getDrawable(context!!, imageId))

        // Slider
        binding.brightnessSlider.run {
            isStepSliderWithRound  = true
            isDisplayMiddleScale   = true
            delegate               = this@PianoSettingBrightnessFragment
        }

        // UI update trigger
        val weakThis = WeakReference(this)
        // The shared trigger holds this lambda, so the fragment is reached through weakThis. If
        // the fragment has already been collected, the update is skipped.
        UIUpdateTrigger.shared.registerHandler(this, Pid.BRIGHTNESS_MAIN) {
            weakThis.get()?.run {
                val brightnessValue = parameterManager.run {
                    findBrightnessIndex()
                }
                setSliderValue(brightnessValue.toDouble())
            }
        }
    }

    override fun viewDidUnload() {
        // Removes the handler with the same owner and Pid that viewDidLoad used, so it is not left
        // registered with the shared trigger.
        UIUpdateTrigger.shared.removeHandler(this, Pid.BRIGHTNESS_MAIN)
        isActive = false
    }

    override fun viewWillAppear(animated: Boolean) {
        // Slider
        val info = parameterManager.getDatabaseParamValue(Pid.PIANO_BRIGHTNESS_RANGE) as IntegerParamInfo
        val brightnessValue = parameterManager.run {
            findBrightnessIndex()
        }.toDouble()
        // Reset range and value when the range differs from the parameter info
        if (binding.brightnessSlider.minimumValue != info.min.toDouble() ||
            binding.brightnessSlider.maximumValue != info.max.toDouble() ||
            binding.brightnessSlider.defaultValue != info.defaultValue.toDouble()) {
            // Any difference in min, max or default resets range and value together. For example,
            // a slider at 0..4 with default 2, checked against info 0..6 with default 3, gets the
            // new range. Matching values move only the position.
            binding.brightnessSlider.setValueAndRange(brightnessValue,
                info.min.toDouble(), info.max.toDouble(), info.defaultValue.toDouble())
        } else {
            binding.brightnessSlider.setValueOnlyNoTracking(brightnessValue)
        }
        // Change reference value
        binding.brightnessSlider.referenceValue = info.defaultValue.toDouble()
        // Logged each time the screen appears, not only when it is first loaded.
        FIRAnalyticsWrapper.shared.logScreen("Piano - Setting - Brightness")
    }

    fun setSliderValue(newValue: Double) {
        // Without a context the fragment is detached, so a late trigger call returns here without
        // touching the slider.
        context ?: return
        binding.brightnessSlider.setValueOnlyNoTracking(newValue)
    }

    /**
     * The slider value is truncated with toInt() and compared with the stored index. For example,
     * 3.0 against index 2 sends 3, while 2.0 against index 2 sends nothing and only resets the
     * slider to 2.0.
     */
    override fun onValueChanged(sender: Any, newValue: Double) {
        parameterManager.run {
            if(findBrightnessIndex() != newValue.toInt()) {
                // On success the piano voice params are reapplied. On failure the error is
                // converted with KotlinErrorType.fromValue, and an alert is shown only when that
                // yields a type.
                val cb: (Boolean, Any?) -> Unit = { isSuccess, error ->
                    if(isSuccess) {
                        applyPianoVoiceParams()
                    } else {
                        KotlinErrorType.fromValue(error)?.let {
                            ErrorAlertManager.sharedInstance.showErrorIfPresent(it)
                        }
                    }
                }
                setPianoBrightness(newValue.toInt(), cb)
            } else {
                setSliderValue(newValue)
            }
        }
    }

}
