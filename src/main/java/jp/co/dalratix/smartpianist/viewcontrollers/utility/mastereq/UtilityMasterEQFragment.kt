/*
 * Keeps the five band strips and the EQ graph in step with MasterEQController. viewDidLoad pairs
 * each MasterEqBand with its strip by position and builds a KJEQController over the graph. After
 * that, knob edits arrive through the band-view callbacks and graph drags through the
 * KJEQController callbacks, and each one is sent as a controller request. While the screen is
 * visible, each of four controller subjects triggers reloadBands, which rereads every band from
 * the controller. A failed request also ends in reloadBands, so the views return to the
 * controller's values.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentUtilityMastereqBinding
import jp.co.dalratix.smartpianist.parametercontroller.utility.DpEQBandManager
import jp.co.dalratix.smartpianist.parametercontroller.utility.MasterEQController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph.KJEQController
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph.KJEQControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph.KJFreq
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph.KJGain
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * Utility's master EQ: the curve of the five bands, which can be dragged, and a strip per band
 * with its gain and Q knobs. Edits go to the instrument through MasterEQController; the values
 * the instrument reports come back the same way. The title opens the saved settings.
 */
class UtilityMasterEQFragment : CommonFragment(), MasterEQBandViewDelegate, KJEQControllerDelegate {

    /**
     * Set in onCreateView. bandViews and every later step read it, so nothing may touch it before
     * the view is created.
     */
    lateinit var binding: FragmentUtilityMastereqBinding
    private val masterEQController = MasterEQController.instance
    private val bandManager = DpEQBandManager()
    private var eqController: KJEQController? = null
    /**
     * Cleared, not disposed, in viewWillDisappear. A cleared CompositeDisposable still accepts new
     * subscriptions, and viewWillAppear adds them again each time the screen appears.
     */
    private val disposables = CompositeDisposable()

    /**
     * Builds a new list on each read, in the order zip pairs with MasterEqBand.allCases: position
     * 0 with band1, and so on. zip stops at the shorter list, so a band added to only one of the
     * two lists is dropped without an error.
     */
    private val bandViews: List<MasterEQBandView>
        get() = listOf(binding.bandViewBass, binding.bandViewLowerMiddle, binding.bandViewUpperMiddle, binding.bandViewHigh, binding.bandViewVeryHigh)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_utility_mastereq, container, false)
        binding = FragmentUtilityMastereqBinding.bind(rootView)

        return rootView
    }

    override fun viewDidLoad() {
        binding.checkTitle.setOnClickListener { pushFragment(MasterEQSaveLoadFragment(), true, null) }

        MasterEqBand.allCases.zip(bandViews).forEach { (band, view) ->
            view.band = band
            view.bandViewDelegate = this
            // Only middle bands show a Q knob, and reloadBands writes qKnobValue only for them.
            // Only band1 shows its labels.
            view.hideQKnob = !band.isMiddleBand
            view.setBandName(band.rawValue)
            view.hideLabels = band != MasterEqBand.band1
        }

        val freqs = KJFreq.values()
        val gains = KJGain.values()
        eqController = KJEQController(
            freqs.last().frequency, freqs.first().frequency, gains.last().decibels, gains.first().decibels,
            binding.eqGraphView, bandManager
        ).also {
            // The graph reports touches to the controller, and the controller reports band edits
            // to this fragment. These links complete the path from a drag to a request.
            it.delegate = this
            binding.eqGraphView.delegate = it
            binding.eqGraphView.infoProvider = it
        }
        selectBand(MasterEqBand.band1)
    }

    override fun viewWillAppear(animated: Boolean) {
        // The subscriptions hold only a weak reference, so an emission that arrives after the
        // fragment is gone does nothing.
        val weakThis = WeakReference(this)
        masterEQController.freqSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
            weakThis.get()?.reloadBands()
        }.addTo(disposables)
        masterEQController.gainSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
            weakThis.get()?.reloadBands()
        }.addTo(disposables)
        masterEQController.qSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
            weakThis.get()?.reloadBands()
        }.addTo(disposables)
        // a saved setting loaded from the save/load list
        masterEQController.updateSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
            weakThis.get()?.reloadBands()
        }.addTo(disposables)
        // Fills the views at once, without waiting for any subject to emit.
        reloadBands()
    }

    override fun viewWillDisappear(animated: Boolean) {
        disposables.clear()
    }

    /** Shows the values the instrument holds now. */
    private fun reloadBands() {
        bandManager.initBands()
        MasterEqBand.allCases.zip(bandViews).forEach { (band, view) ->
            view.gainKnobValue = masterEQController.getGain(band)
            if (band.isMiddleBand) {
                view.qKnobValue = masterEQController.getQ(band)
            }
            // toInt drops the fraction, so 62.5 becomes "62" and 1000.0 becomes "1000".
            view.setFreqValueLabelText(masterEQController.getFreqEnum(band).frequency.toInt().toString())
            binding.eqGraphView.setBandFrequency(band, bandManager.bands[band.ordinal].freq, false)
            binding.eqGraphView.setBandGain(band, bandManager.bands[band.ordinal].gain, false)
        }
        // Redraws once, after all five bands are written, rather than once per band.
        eqController?.refreshCurves()
    }

    private fun selectBand(band: MasterEqBand) {
        bandViews.forEach { it.hilightEnabled = it.band == band }
        binding.eqGraphView.selectBand(band.ordinal)
    }

    /**
     * Acts only on a non-null error, and runs on the UI thread whichever thread the controller
     * calls back on. After the alert, reloadBands restores the controller's values, so a rejected
     * edit does not stay on screen.
     */
    private val showError: (KotlinErrorType?) -> Unit = { error ->
        if (error != null) {
            CommonUtility.runOnUiThread {
                ErrorAlertManager.sharedInstance.showErrorAlert(error)
                reloadBands()
            }
        }
    }

    private fun setFreq(band: MasterEqBand, freq: KJFreq) {
        // Covers every band: band1 and band5 each have their own frequency type, while bands 2 to
        // 4 share one type that also takes the band.
        when (band) {
            MasterEqBand.band1 -> masterEQController.setFreqBand1(MasterEqFreqBand1.fromKJFreq(freq), showError)
            MasterEqBand.band2, MasterEqBand.band3, MasterEqBand.band4 ->
                masterEQController.setFreqBand234(band, MasterEqFreqBand234.fromKJFreq(freq), showError)
            MasterEqBand.band5 -> masterEQController.setFreqBand5(MasterEqFreqBand5.fromKJFreq(freq), showError)
        }
    }

    // MasterEQBandViewDelegate

    override fun onGainChanged(index: MasterEqBand, value: Int) = masterEQController.setGain(index, value, showError)

    override fun onQChanged(index: MasterEqBand, value: Int) = masterEQController.setQ(index, value, showError)

    override fun onBandSelected(index: MasterEqBand) = selectBand(index)

    override fun onBandViewTapped(view: MasterEQBandView) = selectBand(view.band)

    // KJEQControllerDelegate

    override fun onEditingFinished() = reloadBands()

    /**
     * gain.toInt truncates toward zero, so -3.7 dB is sent as -3 and 2.9 as 2.
     */
    override fun onBandGainChanged(gain: Double, bandIndex: Int) =
        masterEQController.setGain(MasterEqBand.values()[bandIndex], gain.toInt(), showError)

    /**
     * bandIndex is used as an ordinal. The when in setFreq shows five bands, so an index outside
     * 0..4 throws.
     */
    override fun onBandSelected(bandIndex: Int) = selectBand(MasterEqBand.values()[bandIndex])

    /**
     * Frequency and gain are sent as two separate requests, each with its own error handling, so
     * one can fail while the other is applied.
     */
    override fun onBandFreqGainChanged(freq: KJFreq, gain: KJGain, bandIndex: Int) {
        val band = MasterEqBand.values()[bandIndex]
        setFreq(band, freq)
        masterEQController.setGain(band, gain.decibels.toInt(), showError)
    }
}
