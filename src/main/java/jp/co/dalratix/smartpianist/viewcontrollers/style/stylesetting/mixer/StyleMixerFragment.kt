/*
 * Style mixer screen built on MixerFragment: createView inflates the layout and wires the
 * navigation bar. setupMixer fixes the eight style parts in order, gives them and the overall
 * master part their localized titles, and sets how many parts fit on screen. It also registers a
 * StyleControllerEventAction, so each style selection refreshes the part views on the UI thread;
 * teardownMixer removes that handler and this mixer delegate. getPartState reports disable for
 * parts that fail the storage check and otherwise defers to the base class. createView must run
 * before setupMixer, because applyScreenTitle reads the lateinit binding.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting.mixer

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentStyleMixerBinding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartState
import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.mixer.MixerFragment
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

class StyleMixerFragment: MixerFragment() {

    private lateinit var binding: FragmentStyleMixerBinding


    // region Life Cycle
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val rootView = inflater.inflate(R.layout.fragment_style_mixer, container, false)
        // The binding is kept for applyScreenTitle, and its mixer view becomes the inherited
        // mixerView used throughout setupMixer.
        val binding = FragmentStyleMixerBinding.bind(rootView)
        this.binding = binding
        this.mixerView = binding.mixerView

        this.helpButton = binding.navigationBar.findViewById(R.id.helpButton)
        this.helpButton.visibility = View.VISIBLE

        // Falls back to an empty title when titleText is null; applyScreenTitle rewrites this
        // label during setupMixer.
        binding.navigationBar.findViewById<TextView>(R.id.title).text = this.titleText ?: ""

        binding.navigationBar.findViewById<TextView>(R.id.exitButton).setOnClickListener(OverlayTextClickListener(this))
        // When isAppInBackground is true the back arrow gets an ImageClickListener; otherwise it
        // is set to GONE, so it is hidden and takes no layout space.
        if (CommonUtility.isAppInBackground) {
            binding.navigationBar.findViewById<ImageView>(R.id.backArrowPad).setOnClickListener(ImageClickListener(this))
        } else {
            binding.navigationBar.findViewById<ImageView>(R.id.backArrowPad).visibility = View.GONE
        }
        // localize
        binding.navigationBar.findViewById<TextView>(R.id.exitButton).text =
            Localize[2131821259]

        return rootView
    }
    // endregion

    // region Protected Override Function
    override fun createLocalizeKeys(): LSKeys = LSKeys(
        2131820750,
        2131820749,
        2131820751,
        2131820753
    )
    // endregion

    // region Setup Mixer
    override fun setupMixer() {
        super.setupMixer()

        val rhythm1 = Part.styleRhythm1
        val rhythm2 = Part.styleRhythm2
        val bass = Part.styleBass
        val chord1 = Part.styleChord1
        val chord2 = Part.styleChord2
        val pad = Part.stylePad
        val phrase1 = Part.stylePhrase1
        val phrase2 = Part.stylePhrase2

        // The list order is the order stored in parts; the master part is deliberately not in it.
        val parts = listOf(rhythm1, rhythm2, bass, chord1, chord2, pad, phrase1, phrase2)
        this.parts = parts.toMutableList()

        val localize = Localize
        val rhythm1Title = localize[R.string.s10615_string092] // r1
        val rhythm2Title = localize[R.string.s10615_string093] // r2
        val bassTitle = localize[R.string.s10615_string086] // ba
        val chord1Title = localize[R.string.s10615_string087] // c1
        val chord2Title = localize[R.string.s10615_string088] // c2
        val padTitle = localize[R.string.s10615_string089] // p
        val phrase1Title = localize[R.string.s10615_string090] // st1
        val phrase2Title = localize[R.string.s10615_string091] // st2

        val masterPart = Part.styleOverall
        val masterTitle = localize[R.string.s10615_string020] // MASTER

        // Nine entries: the eight parts above plus the master part, which gets a title but is not
        // in parts.
        val partTitles = mapOf(
                rhythm1 to rhythm1Title,
                rhythm2 to rhythm2Title,
                bass to bassTitle,
                chord1 to chord1Title,
                chord2 to chord2Title,
                pad to padTitle,
                phrase1 to phrase1Title,
                phrase2 to phrase2Title,
                masterPart to masterTitle
        )
        this.partTitles = partTitles

        // 3.25 shows three parts and a quarter of a fourth; 8 matches the eight entries in parts.
        if (CommonUtility.isAppInBackground) {
            this.mixerView.numberOfPartsInVisibleArea = 3.25f
        } else {
            this.mixerView.numberOfPartsInVisibleArea = 8f
        }

        // The weak reference keeps the handler from holding this fragment alive; weakOwner is the
        // same object later passed to removeHandler.
        val ref = WeakReference(this)
        defaultController.styleSelectHandlers.addHandler(
            weakOwner = this,
            handler = StyleControllerEventAction(ref)
        )

        // setup screen title
        applyScreenTitle(localize[2131821535])
    }

    /**
     * Undoes setupMixer's handler registration, removes this fragment as mixer delegate, then
     * clears loadingState.
     */
    override fun teardownMixer() {
        defaultController.styleSelectHandlers.removeHandler(this)

        mixerController.removeDelegate(this)

        loadingState = false
    }
    // endregion

    // region Update
    override fun updatePanAreaVisibility(isHidden: Boolean) {
        super.updatePanAreaVisibility(isHidden)

        // The screen name is logged after the base update, each time pan-area visibility changes.
        FIRAnalyticsWrapper.shared.logScreen("Style - Setting - Mixer")
    }
    // endregion

    // region PartState
    override fun getPartState(partId: Part): PartState {
        val controller = MixerController.shared

        // A known part exists only while its stored value is not -1
        val exists = if (Part.all().contains(partId)) {
            (MediaSessionCompat.L5(parameterStorage, MediaSessionCompat.I1(partId), null, null, 6, null) as Int) != -1
        } else {
            MediaSessionCompat.H(null, null, 0, 7)
            false
        }
        // Unknown parts, and known parts whose stored value is -1, end here as disable.
        if (!exists) {
            return PartState.disable
        }

        return super.getPartState(partId)
    }

    /**
     * JvmName renames the property getter so it does not clash on the JVM with the getMasterPart
     * override below.
     */
    @get:JvmName("masterPartValue")
    val masterPart: Part
        get() = Part.styleOverall
    override fun getMasterPart(): Part? = masterPart

    /**
     * Shows the screen's title in the navigation bar.
     */
    private fun applyScreenTitle(title: String) {
        setTitle(title)
        // The label shows titleText as it stands after setTitle, not the argument itself.
        binding.navigationBar.findViewById<TextView>(R.id.title).text = this.titleText
    }
    // endregion

    companion object {
        // region Constant
        const val DEFAULT_INDEX: Int = 0
        // endregion
    }
}
