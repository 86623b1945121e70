/*
 * Shows a single off/on segmented control for the VRM parameter and keeps it in step with the
 * stored value. A tap goes through checkedChangeListener, which locks interaction and sends and
 * stores Pid.VRMON_OFF. When that finishes, it unlocks and either reapplies the piano voice params
 * or shows the error. Changes to the stored value come back through the UIUpdateTrigger handler,
 * which is registered in viewDidLoad and removed in viewWillDisappear. viewDidAppear also
 * refreshes the control, and the refresh detaches the listener while it sets the index so the
 * stored value is not sent again.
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
import jp.co.dalratix.smartpianist.databinding.FragmentPianoSettingVrmBinding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.applyPianoVoiceParams
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.UIUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager
import jp.co.dalratix.smartpianistcore.spec.VRMOnOffAbility
import jp.co.dalratix.smartpianist.viewcontrollers.common.checkedIndex

class PianoSettingVrmFragment : CommonFragment() {
    private val lifeDetector = LifeDetector("PianoSettingVrmViewController")

    // Repositories
    private val pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender

    // Domain Logic
    private val parameterManager: ParameterManager = ParameterManager.shared

    /**
     * Any segment other than the first (index 0, Off) maps to true, so checking the second segment
     * sends true. The completion releases the lock first, whether it gets null (success) or an
     * error.
     */
    private val checkedChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        if (group != null) {
            val value = group.checkedIndex != DEFAULT_INDEX
            InteractionLockManager.shared.lock()
            pcrSender.sendAndStoreWithError(Pid.VRMON_OFF, value, DefaultStorageWriter(), parameterStorage) {
                InteractionLockManager.shared.unlock()
                if (it == null) {
                    parameterManager.applyPianoVoiceParams()
                } else {
                    ErrorAlertManager.sharedInstance.showErrorIfPresent(it)
                }
            }
        }
    }

    /**
     * Set in onCreateView, so every other member that touches it needs the view to exist already.
     */
    private lateinit var binding: FragmentPianoSettingVrmBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_piano_setting_vrm, container, false)
        binding = FragmentPianoSettingVrmBinding.bind(rootView)
        return rootView
    }

    /**
     * Sets up the header, label, icon and segment texts, then registers for VRMON_OFF updates. It
     * does not check a segment; viewDidAppear does that.
     */
    override fun viewDidLoad() {
        isViewActive = true

        // Divider
        with(binding.divider) {
            findViewById<TextView>(R.id.title).text = title

            findViewById<TextView>(R.id.done).setOnClickListener {
                viewWillDisappear()
            }

            // The menu button gets a click handler only while the app reports being in the
            // background; otherwise it is hidden.
            if(CommonUtility.isAppInBackground){
                findViewById<ImageView>(R.id.menu).setOnClickListener {
                    viewDidAppear(true)
                }
            }else{
                findViewById<ImageView>(R.id.menu).visibility = View.GONE
            }
        }
        binding.divider.findViewById<TextView>(R.id.done).text = Localize.getMessage(R.string.label_done_button)

        // VRM control
        val vrmOnOffAbility = DependencySetup.shared.appStateStore.current.spec.vrmOnOffAbility
        // The label follows the VRM ability in the app state's spec: yes and lite share one
        // string, no uses another, and any other value keeps the layout's text.
        when (vrmOnOffAbility) {
            VRMOnOffAbility.yes, VRMOnOffAbility.lite -> {
                binding.label.text = Localize.getString(R.string.label_internal_sound_effect)
            }
            VRMOnOffAbility.no -> {
                binding.label.text = Localize.getString(R.string.label_hp_sound_effect)
            }
            else -> {}
        }
        val pic = ImageManager.getPictureImageId("ImgKey_Piano_Picture_VRM")
        binding.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), pic))

        with(binding.vrmSegmentedControl) {
            // The casts need the first two children to be SegmentedControlButtons, in Off then On
            // order, to match DEFAULT_INDEX and updateSegmentedControl.
            val firstModeBtn = getChildAt(0) as SegmentedControlButton
            firstModeBtn.text = Localize.getMessage(R.string.label_off_button)

            val secondModeBtn = getChildAt(1) as SegmentedControlButton
            secondModeBtn.text = Localize.getMessage(R.string.label_on_button)
            setOnCheckedChangeListener(checkedChangeListener)
        }

        // Events
        val own = WeakReference(this)
        // The handler reaches the fragment only through a weak reference, so the shared trigger's
        // copy of it does not keep the fragment alive.
        UIUpdateTrigger.shared.registerHandler(this, Pid.VRMON_OFF) {
            own.get()?.let {
                it.updateSegmentedControl()
            }
        }
    }

    /**
     * Removing the handler undoes the registration made in viewDidLoad; the done button also calls
     * this directly.
     */
    override fun viewWillDisappear() {
        UIUpdateTrigger.shared.removeHandler(this, Pid.VRMON_OFF)
        isViewActive = false
    }

    override fun viewDidAppear(animated: Boolean) {
        updateSegmentedControl()
        FIRAnalyticsWrapper.shared.logScreen("Piano - Setting - VRM")
    }

    private fun updateSegmentedControl() {
        // The cast needs VRMON_OFF to be stored as a Boolean; any other type throws here.
        val vrmOnOff = parameterStorage.getParamValue(Pid.VRMON_OFF) as Boolean
        // Off is the first segment, on the second
        val index = if (vrmOnOff) 1 else 0

        // Without detaching, setting checkedIndex would fire the listener and send the value it
        // just read back out.
        binding.vrmSegmentedControl.setOnCheckedChangeListener(null)

        binding.vrmSegmentedControl.checkedIndex = index
        binding.vrmSegmentedControl.setOnCheckedChangeListener(checkedChangeListener)
    }

    companion object {
        /**
         * Index of the Off segment; the listener treats every other index as on.
         */
        private const val DEFAULT_INDEX = 0
    }

}
