/*
 * Runs the tempo panel of the style screen, where a slider, increment/decrement buttons, a label
 * and a tap-tempo button all read and write the system tempo through the shared metronome
 * controller. setup, run from viewDidLoad, takes the control bounds from the stored parameter
 * info, wires each control to setSystemTempo, and registers for SYSTEM_TEMPO notifications and
 * app-state updates. teardown removes those registrations. Writes never refresh the controls
 * directly; updateTempoDisplay does that when a notification or a visibility change arrives. A
 * reset on either control restores the current style's default tempo, and a tap sets the tapped
 * tempo and then starts style playback.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentStyleMainTempoBinding
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.MetronomeController
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.TapTempoController
import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpInfoProvidable
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.UIUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.ViewInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.IncDecButtonManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.fatalError
import jp.co.dalratix.smartpianistcore.spec.StyleScreenAbility

/**
 * This class is for Style Main Tempo control.
 *
 */

class StyleMainTempoFragment() : CommonFragment(), HelpInfoProvidable {

    /** True from viewDidLoad until the screen goes. */
    var isSetUp = false

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0

        // Sets the system tempo back to the tempo of the current style.
        @JvmStatic
        fun applyStyleTempo(fragment: StyleMainTempoFragment) {
            // If there is no current style, fatalError stops the app instead of leaving the tempo
            // unchanged.
            val style = fragment.styleController.currentStyleInfo
                ?: fatalError("nil\u306b\u306a\u308b\u53ef\u80fd\u6027\u304c\u552f\u4e00\u3042\u308b19CVP\u306fStyle\u753b\u9762\u3092\u8868\u793a\u3059\u308b\u4ed5\u69d8\u304c\u306a\u3044\u306f\u305a\u3002")
            val styleTempo = style.default_bpm
            // A failed tempo write shows an error alert; a null error means success and shows
            // nothing.
            fragment.metronomeController.setSystemTempo(styleTempo) { it?.let { ErrorAlertManager.sharedInstance.showErrorAlert(it) } }
        }
    }

    /**
     * Both are assigned late, binding in onCreateView and incDecManager in setup, so
     * updateTempoDisplay and getHelpInfos must not run before these.
     */
    lateinit var binding: FragmentStyleMainTempoBinding
    lateinit var incDecManager: IncDecButtonManager

    // controllers

    val metronomeController = MetronomeController.instance

    /**
     * Each fragment creates its own TapTempoController, while metronomeController and
     * styleController come from shared sources.
     */
    val tapTempoController = TapTempoController()

    val styleController = defaultController

    // fields

    val disposables = CompositeDisposable()

    // overrides

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_style_main_tempo, container, false)
        // bind attaches the generated binding to the view already inflated, which gives setup
        // access to the controls.
        binding = FragmentStyleMainTempoBinding.bind(rootView)
        return rootView
    }

    override fun viewDidLoad() = setup()

    override fun viewDidUnload() = teardown()

    fun setup() {
        isSetUp = true

        // Callbacks that can outlive the view, the tempo trigger and the app-state stream, hold
        // this weak reference so they do not keep the fragment alive.
        val weakFragment = WeakReference(this)

        //viewに必要な処理を行う
        binding.tempoValueText.text = Localize.getMessage(R.string.Panel_TempoValueText)
        binding.tapTempoButton.text = Localize.getMessage(R.string.Common_Tempo)

        // テンポ (Style) の処理
        incDecManager = IncDecButtonManager(binding.incButton, binding.decButton)
        // The cast assumes SYSTEM_TEMPO is stored as an IntegerParamInfo; any other type throws
        // ClassCastException here.
        val tempoInfo = (metronomeController.parameterManager.getDatabaseParamValue(Pid.SYSTEM_TEMPO) as IntegerParamInfo)

        incDecManager.maximumValue = tempoInfo.max.toDouble()
        incDecManager.minimumValue = tempoInfo.min.toDouble()
        incDecManager.defaultValue = tempoInfo.defaultValue.toDouble()
        binding.tempoSlider.apply {
            // The slider maximum comes from CommonUI, not from the parameter maximum the buttons
            // use, so the buttons can reach tempos the slider cannot show.
            maximumValue = CommonUI.getSystemTempoMax().toDouble()
            minimumValue = tempoInfo.min.toDouble()
            defaultValue = tempoInfo.defaultValue.toDouble()
        }
        // Both controls only request the new tempo; their shown values are corrected later, when
        // the SYSTEM_TEMPO handler calls updateTempoDisplay.
        incDecManager.onValueChanged = { _, toTempo ->
            metronomeController.setSystemTempo(toTempo.toInt(), TempoValueChangedErrorHandler)
        }
        binding.tempoSlider.setOnValueChanged { _, toTempo ->
            metronomeController.setSystemTempo(toTempo.toInt(), TempoValueChangedErrorHandler)
        }
        // The reset paths of both controls share applyStyleTempo, so a reset sets the tempo to the
        // current style's default_bpm.
        incDecManager.onValueChangedUnit = {
            // Style 画面のテンポをリセットする際の処理
            StyleMainTempoFragment.applyStyleTempo(this)
        }
        binding.tempoSlider.setOnResetEvent {
            // Style 画面のテンポをリセットする際の処理
            StyleMainTempoFragment.applyStyleTempo(this)
        }

        // オブザーバの登録
        UIUpdateTrigger.shared.registerHandler(this, Pid.SYSTEM_TEMPO) {
            val fragment = weakFragment.get()
            // The display is refreshed only while the fragment exists and getContext() is non-null.
            if (fragment != null && fragment.getContext() != null) {
                fragment.updateTempoDisplay()
            }
        }

        // アプリ状態の値を元に画面を更新する処理
        DependencySetup.shared.appStateStore
            .stateObservable()
            .map { it.spec.styleScreenAbility == StyleScreenAbility.yes }
            .distinctUntilChanged()
            .subscribe {
                // distinctUntilChanged passes only changes in the style-screen ability;
                // onVisibilityChanged ignores the flag and just refreshes the display.
                weakFragment.get()?.onVisibilityChanged(it)
            }
            .addTo(disposables)

        // タップテンポボタン
        binding.tapTempoButton.setOnClickListener { tapTempoButtonTapped() }
    }

    fun teardown() {
        // Removes the handler under the same owner and key that setup registered, so a later setup
        // can register again.
        UIUpdateTrigger.shared.removeHandler(this, Pid.SYSTEM_TEMPO)
        if (disposables.isDisposed.not()) {
            // clear, unlike dispose, leaves the container usable, so the subscription added by the
            // next setup still takes effect.
            disposables.clear()
        }

        isSetUp = false
    }

    override fun onVisibilityChanged(visible: Boolean) {
        updateTempoDisplay()
    }

    private fun tapTempoButtonTapped() {
        val weakFragment = WeakReference(this)
        // Each tap callback writes the computed tempo, then posts style playback without intro to
        // the UI thread; the weak reference lets that action skip a fragment already gone.
        tapTempoController.tap { tempo ->
            metronomeController.setSystemTempo(tempo, TapTempoErrorHandler)
            CommonUtility.runOnUiThread(TapTempoRetryAction(weakFragment))
        }
    }

    fun updateTempoDisplay() {
        CommonUtility.runOnUiThread {
            // The tempo is read when the posted block runs, not when it was scheduled, so each
            // queued refresh shows the value current at that time.
            val tempo = metronomeController.systemTempo

            incDecManager.value = tempo.toDouble()
            // Button state is updated after the new value is set, so it follows that value.
            incDecManager.updateButtonColorAndState()

            // the slider cannot go beyond its own maximum
            val styleTempo = Math.min(CommonUI.getSystemTempoMax(), tempo)
            // For example, with a slider maximum of 240 and a tempo of 250, the slider sits at 240
            // while the label shows 250.
            binding.tempoSlider.setValueOnlyNoTracking(styleTempo.toDouble())
            binding.labelText.text = tempo.toString()
        }
    }


    // HelpInfoProvidable

    override fun getHelpInfos(): List<ViewInfo> {
        return ArrayList<ViewInfo>().also { infos ->
            infos += ViewInfo(binding.tempoSliderAndButtonAreaView, Localize.getString(R.string.helpinfo_StyleBpmInfo))
            infos += ViewInfo(binding.tapTempoButton, Localize.getString(R.string.helpinfo_StyleBpmResetButton))
        }.let {
            // When the app is in the background and StylePhoneMasterFragment.wasMainShown is set,
            // no help entries are returned; otherwise both entries are.
            if(CommonUtility.isAppInBackground && StylePhoneMasterFragment.wasMainShown) emptyList() else it
        }
    }

}
