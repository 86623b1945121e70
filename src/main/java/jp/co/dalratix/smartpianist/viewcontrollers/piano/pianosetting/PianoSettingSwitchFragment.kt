/*
 * Shows an on/off switch for one piano setting chosen by pianoSettingMenu, which must be set
 * before viewDidLoad because every step dereferences it with !!. viewDidLoad fills the title,
 * label, header picture and the texts of the two segments for the damperNoise,
 * damperResonanceOnOff or apv menu. It then registers a UIUpdateTrigger handler keyed by the
 * menu's pid, so that outside parameter changes call refreshOnOffState. refreshOnOffState reads
 * the stored Boolean and moves the segmented control without firing the listener. A user tap goes
 * through onCheckedChangeListener, which sends and stores the value through pcrSender, and
 * viewDidUnload removes the handler that viewDidLoad registered.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.piano.pianosetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentPianoSettingSwitchBinding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.applyPianoVoiceParams
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.UIUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager
import jp.co.dalratix.smartpianistcore.protocols.data.state.piano.PianoSettingMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.checkedIndex

class PianoSettingSwitchFragment : CommonFragment() {
    /** リソース解放監視変数  */
    val lifeDetector = LifeDetector("PianoSettingSwitchViewController")

    /** 表示する設定メニュー  */
    var pianoSettingMenu: PianoSettingMenu? = null

    /**
     * Assigned in onCreateView; viewDidLoad, refreshOnOffState and the listener all read it, so
     * they must run after the view is created or the lateinit access throws.
     */
    lateinit var binding: FragmentPianoSettingSwitchBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val v = inflater.inflate(R.layout.fragment_piano_setting_switch, container, false)
        // Binds the view that was already inflated instead of inflating a second time, so binding
        // and the returned view share one hierarchy.
        binding = FragmentPianoSettingSwitchBinding.bind(v)
        return v
    }

    override fun viewDidLoad() {
        isViewLoaded = true

        // タイトル部
        binding.divider.findViewById<TextView>(R.id.title).text = titleText
        binding.divider.findViewById<TextView>(R.id.text).setOnClickListener(TitleClickListener(this))

        // Help button
        if (CommonUtility.isAppInBackground) {
            binding.divider.findViewById<ImageView>(R.id.imageHelpButton).setOnClickListener(HelpClickListener(this))
        } else {
            binding.divider.findViewById<ImageView>(R.id.imageHelpButton).visibility = View.GONE
        }

        binding.divider.findViewById<TextView>(R.id.text).text = Localize.getMessage(2131821259)

        // pianoSettingMenuで表示する名称を取得
        val label: String? = when(pianoSettingMenu!!) {
            PianoSettingMenu.damperNoise -> Localize.getStringWithOne(2131820787, 2131821252)
            PianoSettingMenu.damperResonanceOnOff -> Localize.getString(2131820788)
            PianoSettingMenu.apv -> "${Localize.getStringWithOne(2131820783, 2131821264)}\n${Localize.getStringWithOne(2131820784, 2131821833)}"
            else -> null
        }
        binding.label.text = label

        // ヘッダ部に図を描画
        val imagePedal: Int = ImageManager.getPictureImageId(
            when(pianoSettingMenu!!) {
                PianoSettingMenu.damperNoise -> "ImgKey_Piano_Picture_HalfPedalPoint"
                PianoSettingMenu.damperResonanceOnOff -> "ImgKey_Piano_Picture_DamperResonance"
                PianoSettingMenu.apv -> "ImgKey_Piano_Picture_GrandExpressionModeling"
                else -> ""
            }
        )
        // context!! throws if the fragment is not attached when this runs.
        binding.icon.setImageDrawable(ContextCompat.getDrawable(context!!, imagePedal))

        // 1つ目のラジオボタン
        val button0 = binding.onOffSegmentedControl.getChildAt(0) as SegmentedControlButton
        // Segment 0 maps to false, because the listener treats checkedIndex 0 as off, so the two
        // segment texts must keep this order.
        button0.text = when (pianoSettingMenu!!) {
            PianoSettingMenu.damperNoise -> Localize.getMessage(2131821578)
            PianoSettingMenu.damperResonanceOnOff -> Localize.getMessage(2131821578)
            PianoSettingMenu.apv -> Localize.getMessage(2131821833)
            else -> ""
        }

        // 2つ目のラジオボタン
        val button1 = binding.onOffSegmentedControl.getChildAt(1) as SegmentedControlButton
        button1.text = when (pianoSettingMenu!!) {
            PianoSettingMenu.damperNoise -> Localize.getMessage(2131821580)
            PianoSettingMenu.damperResonanceOnOff -> Localize.getMessage(2131821580)
            PianoSettingMenu.apv -> Localize.getMessage(2131821264)
            else -> ""
        }
        binding.onOffSegmentedControl.setOnCheckedChangeListener(onCheckedChangeListener)


        // UIUpdateTriggerにセット
        pianoSettingMenu!!.pid()?.let {
            val weakReference = WeakReference(this)
            UIUpdateTrigger.shared.registerHandler(this, it) {
                weakReference.get()?.refreshOnOffState()
            }
        }
    }

    fun refreshOnOffState() {
        // Returns without touching the view when the fragment is detached.
        context ?: return
        pianoSettingMenu!!.pid()?.let {
            // A missing or non-Boolean stored value gives null and leaves the control unchanged.
            parameterStore.getValue(it) as? Boolean
        }?.also { bool ->
            binding.onOffSegmentedControl.setOnCheckedChangeListener(null)
            try {
                binding.onOffSegmentedControl.checkedIndex = if (bool) 1 else 0
            } finally {
                binding.onOffSegmentedControl.setOnCheckedChangeListener(onCheckedChangeListener)
            }
        }
    }


    val parameterStore: ParameterValueStoreable = parameterStorage
    val parameterManager: ParameterManager = ParameterManager.shared
    val pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender
    /**
     * Removes the handler registered in viewDidLoad for the same pid, so UIUpdateTrigger stops
     * calling refreshOnOffState on this fragment.
     */
    override fun viewDidUnload() {
        pianoSettingMenu!!.pid()?.let {
            UIUpdateTrigger.shared.removeHandler(this, it)
        }
        isViewLoaded = false
    }

    override fun viewDidAppear(isFinish : Boolean) {
        // Brings the control in line with the stored value each time the screen appears, not only
        // when the trigger fires.
        refreshOnOffState()
        // Any other menu logs an empty screen name.
        FIRAnalyticsWrapper.shared.logScreen(
            when (pianoSettingMenu!!) {
                PianoSettingMenu.damperNoise -> "Piano - Setting - Damper Noise"
                PianoSettingMenu.damperResonanceOnOff -> "Piano - Setting - Damper Resonance"
                PianoSettingMenu.apv ->        "Piano - Setting - APV"
                else -> ""
            }
        )
    }


    val onCheckedChangeListener: RadioGroup.OnCheckedChangeListener =
        RadioGroup.OnCheckedChangeListener { radioGroup : RadioGroup?, i:Int ->
            if (radioGroup == null) return@OnCheckedChangeListener
            // Reads the checked position rather than the id i, and any index other than 0 sends
            // true.
            val isOn = radioGroup.checkedIndex != 0

            pianoSettingMenu!!.pid()?.also {
                // Interaction stays locked until the send callback runs, and that callback unlocks
                // it before acting on the result.
                InteractionLockManager.shared.lock()
                pcrSender.sendAndStoreWithError(it, isOn, DefaultStorageWriter(), parameterStorage) {
                    InteractionLockManager.shared.unlock()
                    // A null error means the send succeeded, and the piano voice parameters are
                    // then applied again; any other value is passed to ErrorAlertManager to be
                    // shown.
                    if (it == null) {
                        parameterManager.applyPianoVoiceParams()
                    } else {
                        ErrorAlertManager.sharedInstance.showErrorIfPresent(it)
                    }
                }
            }
        }
}
