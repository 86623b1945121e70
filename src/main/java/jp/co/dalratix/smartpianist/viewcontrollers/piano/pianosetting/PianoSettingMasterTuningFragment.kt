/*
 * Shows the piano master tuning and edits it through a slider and a pair of inc/dec buttons, with
 * every change going to MasterTuneController. onResume builds the header, the long-press handler
 * and the button manager, registers for MASTER_TUNE update notifications, then calls updateView;
 * onPause unregisters. updateView reloads the slider bounds, value and label from the controller
 * and rewires all callbacks. Those callbacks end in setMasterTune, which clamps the value, writes
 * it, and then either applies piano voice parameters or shows an error alert. Callbacks hold only
 * a weak reference to the fragment.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.piano.pianosetting

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.AppConstants
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentPianoSettingMasterTuningBinding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.applyPianoVoiceParams
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.EventReducer
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.UIUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.SPDefaultIncDecLongPressHandler
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okincdecbuttonmanager.IncOrDec
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okincdecbuttonmanager.OKIncDecButtonManager
import jp.co.dalratix.smartpianist.viewcontrollers.utility.tuning.MasterTuneController

class PianoSettingMasterTuningFragment : CommonFragment() {

    private val lifeDetector = LifeDetector("PianoSettingMasterTuningViewController")

    val masterTuneController = MasterTuneController.instance
    val parameterManager = ParameterManager.shared
    /**
     * The step for one inc/dec action is picked from this table using the long-press handler's
     * current interval index for that direction.
     */
    private val incDecSteps = AppConstants.MASTERTUNE_VALUES
    /**
     * Used only to throttle writes while the slider is being dragged.
     */
    private val eventReducer = EventReducer(0.2)
    /**
     * Both lateinit fields are created in onResume, and updateView reads them, so updateView must
     * not run before the first onResume.
     */
    private lateinit var longPressHandler: SPDefaultIncDecLongPressHandler
    private lateinit var incDecButtonManager: OKIncDecButtonManager

    private lateinit var binding: FragmentPianoSettingMasterTuningBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPianoSettingMasterTuningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        binding.dividerView.findViewById<TextView>(R.id.title).text = title
        binding.dividerView.findViewById<TextView>(R.id.backButton).setOnClickListener{ activity?.onBackPressed() }
        // When the background flag is set, the top button finishes the activity. Otherwise the
        // button is hidden.
        if (CommonUtility.isAppInBackground) {
            binding.dividerView.findViewById<ImageView>(R.id.topButton).setOnClickListener { activity?.finish() }
        } else {
            binding.dividerView.findViewById<ImageView>(R.id.topButton).visibility = View.GONE
        }

        binding.dividerView.findViewById<TextView>(R.id.backButton).text = Localize.getMessage(2131821259)
        binding.titleText.text = Localize.getString(2131820797)
        val icon = ImageManager.getPictureImageId("ImgKey_Piano_Picture_MasterTuning")
        // The !! throws if the fragment is not attached to a context.
        binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context!!, icon))
        val delayTimes = AppConstants.INC_DEC_REPEAT_INTERVAL
        val delayDurations = AppConstants.INC_DEC_REPEAT_INTERVAL_INDICES
        // Recreated on every resume, so onIncDec always reads interval indices from the current
        // handler.
        longPressHandler = SPDefaultIncDecLongPressHandler(delayTimes, delayDurations)
        incDecButtonManager = OKIncDecButtonManager(binding.decButton, binding.incButton, longPressHandler)

        // A weak reference keeps the registered handler from holding the fragment. Once the
        // fragment is collected, the handler does nothing.
        val weak = WeakReference(this)
        UIUpdateTrigger.shared.registerHandler(this, Pid.MASTER_TUNE) {
            weak.get()?.updateView()
        }
        updateView()
    }

    override fun onPause() {
        // Unregistered before super.onPause so that no view updates arrive while paused.
        UIUpdateTrigger.shared.removeHandler(this, Pid.MASTER_TUNE)
        super.onPause()
    }
    @SuppressLint("SetTextI18n")
    fun updateView() {
        val weak = WeakReference(this)
        // Returns before touching the binding when detached.
        if (context == null) {
            return
        }

        binding.sliderView.setMinimumValue(masterTuneController.getMasterTuneMin())
        binding.sliderView.setMaximumValue(masterTuneController.getMasterTuneDefault())
        binding.sliderView.setDefaultValue(masterTuneController.getMasterTuneMax())
        binding.sliderView.referenceValue = masterTuneController.getMasterTuneMax().toDouble()
        // The value is set before the change listener is attached below.
        binding.sliderView.setValueOnlyNoTracking(masterTuneController.getMasterTune().toDouble())
        binding.valueText.text = masterTuneController.getMasterTuneName() + "Hz"

        binding.sliderView.setOnValueChanged { _, value ->
            val self = weak.get() ?: return@setOnValueChanged
            // While the slider is tracking, writes are throttled. A change that arrives when it is
            // not tracking is written at once.
            if (self.binding.sliderView.tracking) {
                self.eventReducer.throttle { -> self.setMasterTune(value.toInt()) }
            } else {
                self.setMasterTune(value.toInt())
            }
        }

        binding.sliderView.setOnResetEvent { _ ->
            val self = weak.get() ?: return@setOnResetEvent
            self.setMasterTune(self.masterTuneController.getMasterTuneMax())
        }

        val onIncDec = fun(incOrDec: IncOrDec) {
            val self = weak.get() ?: return
            val masterTune = self.masterTuneController.getMasterTune()
            // The !! throws if the handler has no index for this direction. For example, with
            // index 2 and a current value v, inc requests v + incDecSteps[2] and dec requests v -
            // incDecSteps[2], and setMasterTune then clamps the result.
            val stepIndex = self.longPressHandler.repeatIntervalIndices[incOrDec]!!
            var step = self.incDecSteps[stepIndex]
            self.setMasterTune(masterTune + if (incOrDec == IncOrDec.inc) step else -step)
        }
        val incAction = fun() { onIncDec(IncOrDec.inc) }
        incDecButtonManager.onIncPressed = incAction
        // The same action runs on press and is also stored as the release callback for that
        // direction.
        incDecButtonManager.releaseCallbacks[IncOrDec.inc] = incAction
        val decAction = fun() { onIncDec(IncOrDec.dec) }
        incDecButtonManager.onDecPressed = decAction
        incDecButtonManager.releaseCallbacks[IncOrDec.dec] = decAction
        incDecButtonManager.onReleased = fun() {
            val self = weak.get() ?: return
            self.setMasterTune(self.masterTuneController.getMasterTuneMax())
        }
        // Inc stays enabled only while the value is below getMasterTuneDefault, which is also the
        // upper clamp in setMasterTune. Dec stays enabled only while the value is above the
        // minimum.
        incDecButtonManager.setIncEnabled(masterTuneController.getMasterTune() < masterTuneController.getMasterTuneDefault())
        incDecButtonManager.setDecEnabled(masterTuneController.getMasterTune() > masterTuneController.getMasterTuneMin())
    }

    private fun setMasterTune(valueToSet: Int) {
        // Clamps the request to the range from getMasterTuneMin up to getMasterTuneDefault. For
        // example, with a range of 10..50, a request of 55 becomes 50 and a request of 5 becomes
        // 10.
        val masterTune = Math.max(Math.min(valueToSet, masterTuneController.getMasterTuneDefault()), masterTuneController.getMasterTuneMin())
        // A null error means the write succeeded, and only then are piano voice parameters
        // reapplied.
        masterTuneController.setMasterTune(masterTune) { error ->
            if (error == null) {
                parameterManager.applyPianoVoiceParams()
            } else {
                ErrorAlertManager.sharedInstance.showErrorAlert(error)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Runs on both hide and show, and logs the screen view in both cases.
        updateView()
        FIRAnalyticsWrapper.shared.logScreen("Piano - Setting - Master Tune")

    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
