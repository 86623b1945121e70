/*
 * Shows one piano setting as a step slider, with a title, level label and picture chosen by its
 * PianoSettingMenu, and sends the user's changes to the instrument. pianoSettingMenu must be set
 * before viewDidLoad runs, and it must map to a Pid through toPid(), which every method
 * force-unwraps. viewDidLoad registers a UIUpdateTrigger handler for that Pid that copies the
 * stored value into the slider, and viewDidDisappear removes it. refreshSliderValue loads the
 * range, default and current value. onValueChanged sends a new value through
 * KeyOffSamplingController or the PCR sender, and on success reapplies the piano voice parameters.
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
import jp.co.dalratix.smartpianist.databinding.FragmentPianoSettingSliderBinding
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ModelValueConverter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.applyPianoVoiceParams
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.KeyOffSamplingController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.UIUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageableDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager
import jp.co.dalratix.smartpianistcore.protocols.data.state.piano.PianoSettingMenu

class PianoSettingSliderFragment : CommonFragment(), ParameterRangeManageableDelegate {

    // MARK: Properties

    private lateinit var binding: FragmentPianoSettingSliderBinding

    private val lifeDetector = LifeDetector("PianoSettingSliderViewController")
    private val parameterManager = ParameterManager.shared
    /**
     * Sends every setting except key-off sampling, which goes through KeyOffSamplingController
     * instead.
     */
    private val pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender
    /**
     * Read with !! in viewDidLoad, viewDidDisappear, refreshSliderValue and onValueChanged, so it
     * must be assigned before the fragment is shown.
     */
    var pianoSettingMenu: PianoSettingMenu? = null

    // region Overrides

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_piano_setting_slider, container, false)
        binding = FragmentPianoSettingSliderBinding.bind(view)

        return view
    }

    override fun viewDidLoad() {
        // Set first, before any view setup, and cleared again in viewDidDisappear.
        isViewLoaded = true

        //ヘッダーの設定
        binding.itemTitle.findViewById<TextView>(R.id.title).text = titleText
        // Tapping the header caption leaves this screen through the activity's back handling.
        binding.itemTitle.findViewById<TextView>(R.id.header_caption).setOnClickListener { requireActivity().onBackPressed() }
        // The image button is wired to finish the activity only while
        // CommonUtility.isAppInBackground is true; otherwise it is hidden.
        if (CommonUtility.isAppInBackground) binding.itemTitle.findViewById<ImageView>(R.id.imageView).setOnClickListener { activity?.finish() }
        else binding.itemTitle.findViewById<ImageView>(R.id.imageView).visibility = View.GONE
        //テキストの設定
        binding.itemTitle.findViewById<TextView>(R.id.header_caption).text = Localize.getMessage(R.string.LS_Piano_Setting)
        binding.text.text = Localize.getMessage(R.string.LS_Low_High)
        // Label for the slider's value; menus without a branch here get null text.
        binding.valueText.text = when (pianoSettingMenu!!) {
            PianoSettingMenu.damperResonance -> {
                Localize.getString(R.string.LS_Click_Level)
            }
            PianoSettingMenu.stringResonance -> {
                Localize.getString(R.string.LS_Rumble_Level)
            }
            PianoSettingMenu.aliquoteResonance -> {
                Localize.getString(R.string.LS_Accoustic_Level)
            }
            PianoSettingMenu.duplexScaleResonance -> {
                Localize.getString(R.string.LS_Soft_Pedal_Level)
            }
            PianoSettingMenu.bodyResonance -> {
                Localize.getString(R.string.LS_Resonance_Level)
            }
            PianoSettingMenu.keyOffSampling -> {
                Localize.getString(R.string.LS_Key_Off_Level)
            }
            else -> null
        }
        //画像を取得
        val pictureId = ImageManager.getPictureImageId(when (pianoSettingMenu!!) {
            PianoSettingMenu.damperResonance -> {
                "ImgKey_Piano_Picture_DamperResonance"
            }
            PianoSettingMenu.stringResonance -> {
                "ImgKey_Piano_Picture_StringResonance"
            }
            // Aliquot and duplex scale resonance share one picture, and they also share one
            // analytics screen name below.
            PianoSettingMenu.aliquoteResonance, PianoSettingMenu.duplexScaleResonance -> {
                "ImgKey_Piano_Picture_AliquotResonance"
            }
            PianoSettingMenu.bodyResonance -> {
                "ImgKey_Piano_Picture_BodyResonance"
            }
            PianoSettingMenu.keyOffSampling -> {
                "ImgKey_Piano_Picture_KeyOffSampling"
            }
            else -> ""
        })
        // Needs an attached context; menus without a branch pass an empty key to
        // getPictureImageId.
        binding.image.setImageDrawable(ContextCompat.getDrawable(context!!, pictureId))
        //スライダ
        binding.slider.setStepSliderWithRound(true)
        // Makes this fragment receive onValueChanged from the slider.
        binding.slider.setDelegate(this)

        // The handler is held by the shared UIUpdateTrigger, so it captures only a weak reference
        // and does not keep a finished fragment alive.
        val weakSelf = WeakReference(this)
        UIUpdateTrigger.shared.registerHandler(this, (pianoSettingMenu!!.toPid()!!)) {
            // Skips the update when the fragment has been collected, has no context, or the
            // storage holds no value for the Pid.
            val strongSelf = (weakSelf.get() ?: return@registerHandler)
            strongSelf.context ?: return@registerHandler
            val value = parameterStorage.get(strongSelf.pianoSettingMenu!!.toPid()!!) ?: return@registerHandler
            (value as? Int)?.let {
                // Stored values that are not Int are ignored.
                strongSelf.binding.slider.setValueOnlyNoTracking(it.toDouble())
            }
        }
    }

    override fun viewDidDisappear() {
        // Must use the same Pid that viewDidLoad registered with, or the handler would stay
        // registered.
        UIUpdateTrigger.shared.removeHandler(this, (pianoSettingMenu!!.toPid()!!))
        isViewLoaded = false
    }

    // region Other methods

    fun refreshSliderValue(animated: Boolean) {
        // Assumes the parameter is an integer parameter; the cast throws otherwise, and the cast
        // of the stored value to Int below throws if it is missing.
        val param = parameterManager.getDatabaseParamValue(pianoSettingMenu!!.toPid()!!) as IntegerParamInfo
        val value = parameterStorage.get(pianoSettingMenu!!.toPid()!!)
        val intValue = value as Int

        //範囲とデフォルト値が同じ場合は値のみ更新
        if (binding.slider.minimumValue == param.min.toDouble()
                && binding.slider.maximumValue == param.max.toDouble()
                && binding.slider.defaultValue == param.defaultValue.toDouble()
        ) {
            // When the range and default already match, only the value moves and the slider is not
            // rebuilt.
            binding.slider.setValueOnlyNoTracking(intValue.toDouble())
        } else {
            // Otherwise the range and default are reset together with the value, for example min
            // 0, max 10, default 5 and value 7.
            binding.slider.setSliderValueAndDefaultValue(intValue.toDouble(), param.min, param.max, param.defaultValue)
        }
        //Firebase
        FIRAnalyticsWrapper.shared.logScreen(when (pianoSettingMenu!!) {
            // The screen name is logged each time the slider is refreshed, chosen by the same menu
            // mapping as the picture.
            PianoSettingMenu.damperResonance -> {
                "Piano - Setting - Damper Resonance"
            }
            PianoSettingMenu.stringResonance -> {
                "Piano - Setting - String Resonance"
            }
            PianoSettingMenu.aliquoteResonance, PianoSettingMenu.duplexScaleResonance -> {
                "Piano - Setting - Aliquot Resonance"
            }
            PianoSettingMenu.bodyResonance -> {
                "Piano - Setting - Body Resonance"
            }
            PianoSettingMenu.keyOffSampling -> {
                "Piano - Setting - Key Off Sampling"
            }
            else -> ""
        })
    }

    // endregion Other methods

    // region SliderDelegate

    override fun onValueChanged(sender: Any, value: Double) {
        // The value is truncated toward zero, so 3.7 becomes 3. If storage already holds 3,
        // nothing is sent, and repeated callbacks within one step do not resend.
        if (parameterStorage.get(pianoSettingMenu!!.toPid()!!) as Int != value.toInt()) {
            when (pianoSettingMenu!!.toPid()!!) {
                Pid.KEY_OFF_SAMPLING -> {
                    // Key-off sampling is converted by ModelValueConverter before it reaches the
                    // controller, instead of being sent directly.
                    val formattedValue = ModelValueConverter().formatValue(value.toInt(), Pid.KEY_OFF_SAMPLING) as Int
                    KeyOffSamplingController().setValue(formattedValue) { error ->
                        if (error == null) {
                            // Only after the controller reports no error are the piano voice
                            // parameters reapplied.
                            parameterManager.applyPianoVoiceParams()
                        } else {
                            ErrorAlertManager.sharedInstance.showErrorAlert(error)
                        }
                    }
                }
                else -> {
                    // Sends the integer value and writes it into parameterStorage through
                    // DefaultStorageWriter in the same call.
                    pcrSender.sendAndStoreWithCallback(pianoSettingMenu!!.toPid()!!, value.toInt(), DefaultStorageWriter(), parameterStorage) { result ->
                        val error = result.error
                        // Success reapplies the voice parameters, and a failure that carries an
                        // error shows an alert. A failure without an error changes nothing and
                        // shows nothing.
                        when {
                            result.success -> parameterManager.applyPianoVoiceParams()
                            error != null -> ErrorAlertManager.sharedInstance.showErrorAlert(error)
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }

    // endregion SliderDelegate

    // endregion Overrides

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
