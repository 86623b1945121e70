/*
 * A settings screen with one slider for the numeric parameter held in pid. viewDidLoad reads that
 * parameter's info to set the slider range and labels, seeds the slider from stored values and
 * registers a refresh handler keyed by pid; viewDidUnload removes that handler. Slider moves
 * arrive in onValueChanged, which sends and stores the new value, then either applies piano voice
 * parameters or shows an error. Outside updates and appearance changes go through
 * updateSliderValue, which moves the slider from storage.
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
import jp.co.dalratix.smartpianist.databinding.FragmentPianoSettingHalfPedalPointBinding
import jp.co.dalratix.smartpianist.model.global.datatype.NumericParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.applyPianoVoiceParams
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.UIUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageableDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager

/**
 * Piano Half Pedal Point画面クラス
 */
class PianoSettingHalfPedalPointFragment : CommonFragment(), ParameterRangeManageableDelegate {

    private lateinit var binding: FragmentPianoSettingHalfPedalPointBinding
    private val lifeDetector = LifeDetector("PianoSettingHalfPedalPointViewController")

    //パラメーターマネージャー
    private val parameterManager = ParameterManager.shared

    /**
     * The one key for parameter info, stored values, sending, and handler registration and
     * removal; register and remove must use the same value, or the handler stays registered.
     */
    private var pid = Pid.HALF_PEDAL_SUSTAIN
    private val parameterValueStore: ParameterValueStoreable = parameterStorage
    private val pcrSender = DependencySetup.shared.highLevelPCRSender

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(
            R.layout.fragment_piano_setting_half_pedal_point,
            container,
            false)
        this.binding = FragmentPianoSettingHalfPedalPointBinding.bind(rootView)
        // Inflate the layout for this fragment
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun viewDidLoad() {
        isViewActive = true

        //Title
        binding.incDivider.findViewById<TextView>(R.id.title).text = titleText

        //Close Button
        binding.incDivider.findViewById<TextView>(R.id.tvClose).setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        //Help Button
        if (CommonUtility.isAppInBackground) {
            binding.incDivider.findViewById<ImageView>(R.id.tvHelp).setOnClickListener {
                HelpClickListener(this).onClick(it)
            }
        } else {
            binding.incDivider.findViewById<ImageView>(R.id.tvHelp).visibility = View.GONE
        }

        //Done Button
        val reference = binding.incDivider.findViewById<TextView>(R.id.tvClose)
        reference.text = Localize.getMessage(R.string.comm_done)

        binding.titleText.text = Localize.getString(R.string.mixing_console_halfpedal_title)

        //Setting Image
        val imageKey = ImageManager.getPictureImageId("ImgKey_Piano_Picture_HalfPedalPoint")
        binding.pointImage.setImageDrawable(
            ContextCompat.getDrawable(
            context!!,
            imageKey
        ))

        // Both the non-null assertion and the cast below throw if no database manager is set or
        // the info is not numeric.
        val infoAny = dbManagerProvider.databaseManager!!.getParamInfo(pid)
        val info = infoAny as NumericParamInfo

        binding.hintText.text = info.minValue.toString()
        // Shows the default with a plus sign, so a default of 5 reads "+5".
        binding.valueText.text = "+" + info.defaultValue

        val valueAny = parameterStorage.getConvertedValue(pid)
        // Hard cast that throws on a non-Int value, unlike the type check in updateSliderValue.
        val value =  valueAny as Int

        // Argument order is current value, minimum, default, maximum, all converted to Double.
        binding.halfPedalSlider.setupSlider(value.toDouble(), info.minValue.toDouble(), info.defaultValue.toDouble(), info.maxValue.toDouble())
        binding.halfPedalSlider.setStepSliderWithRound(true)

        //Half Pedal Slider
        binding.halfPedalSlider.setDisplayMiddleScale(true)
        binding.halfPedalSlider.setDelegate(this)

        //UIUpdateTrigger
        val weakSelf = WeakReference(this)
        UIUpdateTrigger.shared.registerHandler(this, pid) {
            val fragment = weakSelf.get()
            fragment?.updateSliderValue()
        }
    }

    override fun viewDidUnload() {
        // Must mirror the registration in viewDidLoad with the same pid.
        UIUpdateTrigger.shared.removeHandler(this, pid)
        isViewActive = false
    }

    fun onAppearanceChanged(isAppearing: Boolean) {
        updateSliderValue()
        // The isAppearing flag is not read, so the slider refresh and this screen log run on both
        // appearing and disappearing.
        FIRAnalyticsWrapper.shared.logScreen("Piano - Setting - Half Pedal Point")
    }

    private fun updateSliderValue() {
        // Returns early when the fragment is detached, so the binding is not touched without a
        // context.
        this.context ?: return
        val value = parameterValueStore.getConvertedValue(pid)
        // Any stored value that is not an Int is ignored, and the slider keeps its previous
        // position.
        if (value is Int) {
            binding.halfPedalSlider.setValueOnlyNoTracking(value.toDouble())
        }
    }

    // ParameterRangeManageableDelegate
    override fun onValueChanged(sender: Any, value: Double) {
        val pid = this.pid
        // toInt truncates toward zero, so 3.7 becomes 3.
        val newValue = value.toInt()

        // The callback receives null on success, which triggers re-applying the piano voice
        // parameters; any non-null error is passed to the alert manager instead.
        pcrSender.sendAndStoreWithError(pid, newValue, DefaultStorageWriter(), parameterStorage) {
            when (it) {
                null -> {
                    this.parameterManager.applyPianoVoiceParams()
                }
                else -> {
                    ErrorAlertManager.sharedInstance.showErrorIfPresent(it)
                }
            }
        }
    }
}
