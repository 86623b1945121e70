/*
 * Shows one registration entry (registInfo) in a panel with its part voices, style, song, a
 * segmented selector of app types and four category toggles. registInfo must be set before
 * viewDidLoad runs, because every entry-specific view is filled from it there. Tapping a toggle
 * flips it and saves the full category set to the Realm record with the same id. Changing the
 * segment selection reloads the list in any RegistMainFragment and dismisses this fragment, and
 * the Close button dismisses it too. Touches on the background are consumed so that nothing below
 * the panel reacts.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.regist

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import io.realm.Realm

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.databinding.FragmentRegistInfoBinding
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.model.global.configtables.RegistCategory
import jp.co.dalratix.smartpianist.model.global.datatype.RegistDataInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPMasterParamModel
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.ImageToggleButton
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton
import jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu.HumbergerMenu
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import jp.co.dalratix.smartpianist.viewcontrollers.common.ensureChecked

class RegistInfoFragment : CommonFragment() {

    /**
     * Read in viewDidLoad, where a null value leaves only the fixed labels filled;
     * updateCategories dereferences it with !!, so it must be non-null by then.
     */
    var registInfo: RegistDataInfo? = null

    private lateinit var binding: FragmentRegistInfoBinding

    /** Set once viewDidLoad has set up the views. */
    private var viewsSetUp = false

    /**
     * Order here is the left-to-right order of the segmented buttons and fixes which index counts
     * as selected.
     */
    private var mainAppTypes: List<MainAppType> = emptyList()
    /**
     * Filled with one entry per added segment button, keyed by the button's view id.
     */
    private var mainAppTypeById: MutableMap<Int, MainAppType> = mutableMapOf()

    private val parameterManager = ParameterManager.shared

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching, since the fragment manager adds the returned view itself.
        val rootView = inflater.inflate(R.layout.fragment_regist_info, container, false)
        val binding = FragmentRegistInfoBinding.bind(rootView)
        // lateinit, so viewDidLoad and every listener fail if they run before this assignment.
        this.binding = binding
        return rootView
    }

    override fun viewDidLoad() {
        // region View

        viewsSetUp = true

        // This button acts as Close; its click goes to ViewClickListener, which dismisses on this
        // id.
        binding.divider.findViewById<TextView>(R.id.leftButton).apply {
            visibility = View.VISIBLE
            setOnClickListener(ViewClickListener())
            text = Localize.getMessage(R.string.voc_Common_Close)
        }

        val layoutParams: RelativeLayout.LayoutParams
        // On non-phone devices the panel gets a fixed centred size: height is 85% of the screen
        // height and width is height / aspectRatio, e.g. 1000 px gives 850 px high and 850 / 1.25
        // = 680 px wide.
        if (CommonUtility.isPhone().not()) {
            val height = (resources.displayMetrics.heightPixels * 0.85f)
            val width = (height / aspectRatio).toInt()
            layoutParams = RelativeLayout.LayoutParams(width, height.toInt()).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            // The cast on the next line relies on this resource producing a GradientDrawable, so
            // the border shape is tinted rather than replaced.
            binding.contentLayout.setBackgroundResource(R.drawable.storytable_thumb_border_bg)
            (binding.contentLayout.background as GradientDrawable).setColor(ContextCompat.getColor(SmartPianistApplication.getInstance(), R.color.color_ForegroundThumbnail))
        }
        else {
            // On phones the panel fills the whole parent.
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        }
        binding.contentLayout.layoutParams = layoutParams

        binding.rootLayout.setOnTouchListener(TouchListener())

        binding.titleText.text = Localize.getString(R.string.common_registData)

        binding.footerSubLabel.text = Localize.getString(R.string.umpMenuButtonApply)

        binding.fourthLabel.text = Localize.getMessage(R.string.voc_MainMenuVoice)
        binding.descriptionLabel.text = Localize.getMessage(R.string.voc_AppChange_Keyboard)
        binding.nameLabel.text = Localize.getMessage(R.string.voc_AppChange_SelectedVoice)
        binding.valueLabel.text = Localize.getMessage(R.string.voc_AppChange_SelectedLeftVoice)

        binding.footerLabel.text = Localize.getMessage(R.string.voc_Common_Style)
        binding.secondLabel.text = Localize.getMessage(R.string.voc_LoopEditAppbar_MySong)

        binding.firstToggleLabel.text = Localize.getMessage(R.string.voc_LiterallyOthers)

        // All four listeners call updateCategories, so every toggle behaves the same and saves the
        // whole set at once.
        binding.fourthToggle.setOnClickListener(ToggleClickListener())
        binding.thirdToggle.setOnClickListener(CategoryClickListener())
        binding.secondToggle.setOnClickListener(OptionClickListener())
        binding.firstToggle.setOnClickListener(ButtonClickListener())

        // Everything entry-specific is set up only inside this block, so a null registInfo skips
        // it.
        registInfo?.apply {
            // Built as piano (only if allowed), voice, style (only if the menu has a style entry),
            // song, so the list holds two to four types.
            var appTypes = arrayListOf<MainAppType>()
            if (canSelectPianoApp) {
                appTypes.add(MainAppType.piano)
            }
            appTypes.add(MainAppType.voice)
            if (HumbergerMenu.hasStyleMenu()) {
                appTypes.add(MainAppType.style)
            }
            appTypes.add(MainAppType.song)
            mainAppTypes = appTypes

            this@RegistInfoFragment.title = name

            binding.divider.findViewById<TextView>(R.id.title).text = titleText

            // Each call fills one row and may swap main and layer voices (see setPartLabels).
            setPartLabels(this, Part.keyboardMain)
            setPartLabels(this, Part.keyboardLayer)
            setPartLabels(this, Part.keyboardLeft)

            // Without a style type the style row is hidden; with one, an unknown styleID sets the
            // text to null.
            if (mainAppTypes.contains(MainAppType.style)) {
                PresetContentManager.instance.getStyleForId(styleID)?.displayTitle.also {
                    binding.footerText.text = it
                }
            }
            else {
                binding.styleLabel.visibility = View.GONE
            }

            // An unknown songID sets the text to null.
            MediaFileManager.sharedInstance.findSongDataInfo(songID)?.displayTitle.also {
                binding.secondText.text = it
            }

            // Cleared first so that a second run does not add duplicate buttons.
            binding.mainappSegmentedcontrol.removeAllViews()

            mainAppTypes.forEachIndexed { index, optionType ->
                var button = SegmentedControlButton(binding.mainappSegmentedcontrol.context).apply {
                    // The first button gets START, the last END and the rest CENTER; with four
                    // types that is START, CENTER, CENTER, END, and a single button takes START
                    // because index 0 matches first.
                    position = when (index) {
                        0 -> SegmentedControlButton.START
                        mainAppTypes.size - 1 -> SegmentedControlButton.END
                        else -> SegmentedControlButton.CENTER
                    }
                }

                // Width 0 with weight 1 makes all buttons share the row equally at a height of 29
                // dp.
                val height = Math.round(CommonUI.dpToPx(binding.mainappSegmentedcontrol.context, 29f))

                val lp = RadioGroup.LayoutParams(0, height)
                lp.weight = 1f

                val id = when (optionType) {
                    MainAppType.piano -> R.string.common_Piano
                    MainAppType.voice -> R.string.voc_MainMenuVoice
                    MainAppType.style -> R.string.voc_Common_Style
                    MainAppType.song -> R.string.voc_LoopEditAppbar_MySong
                    else -> null
                }
                // A type with no mapped string gets empty text.
                button.text = id?.let { Localize.getMessage(it) } ?: ""
                binding.mainappSegmentedcontrol.addView(button, index, lp)
                mainAppTypeById[button.id] = optionType

                // The listener is removed while the initial check is set so that it doesn't fire
                // reloadMainFragments, which would dismiss the panel at once.
                binding.mainappSegmentedcontrol.setOnCheckedChangeListener(null)
                // If selectedApp is not in mainAppTypes, indexOf returns -1 and no button is
                // checked here.
                button.isChecked = (index == mainAppTypes.indexOf(selectedApp))
                binding.mainappSegmentedcontrol.setOnCheckedChangeListener(SegmentCheckListener())
            }

            binding.mainappSegmentedcontrol.ensureChecked()

            // Only switches toggles on; toggles for categories not listed keep their current
            // state.
            categories.forEach {
                when (it) {
                    RegistCategory.voice -> binding.fourthToggle.setOnOff(true)
                    RegistCategory.style -> binding.thirdToggle.setOnOff(true)
                    RegistCategory.song -> binding.secondToggle.setOnOff(true)
                    RegistCategory.others -> binding.firstToggle.setOnOff(true)
                }
            }
        }

        // endregion
    }

    /**
     * Flips the tapped toggle, then rebuilds the complete list from all four toggles in the fixed
     * order voice, style, song, others and saves its joined id. If no record matches the id,
     * nothing is saved but the toggle stays flipped. registInfo and databaseManager must be
     * non-null.
     */
    fun updateCategories(sender: ImageToggleButton) {
        sender.setOnOff(sender.isOn().not())

        val categories = mutableListOf<RegistCategory>()
        if (binding.fourthToggle.isOn()) {
            categories.add(RegistCategory.voice)
        }
        if (binding.thirdToggle.isOn()) {
            categories.add(RegistCategory.style)
        }
        if (binding.secondToggle.isOn()) {
            categories.add(RegistCategory.song)
        }
        if (binding.firstToggle.isOn()) {
            categories.add(RegistCategory.others)
        }

        val id = registInfo!!.id
        val dbManager = dbManagerProvider.databaseManager!!
        // use closes the Realm instance even if the query or transaction throws.
        Realm.getDefaultInstance().use { realm ->
            realm.where(CNPMasterParamModel::class.java)
                .equalTo("id", id)
                .findFirst()
                ?.also { model ->
                    val categoryId = dbManager.joinCategoryIds(categories)
                    realm.executeTransaction { model.categories = categoryId }
                }
        }
    }

    /**
     * Refreshes the list in every RegistMainFragment of the hosting activity, then dismisses this
     * fragment; with no activity only the dismissal happens.
     */
    fun reloadMainFragments() {
        val fragments = activity?.supportFragmentManager?.fragments
        if (fragments != null) {
            for (fragment in fragments) {
                when (fragment) {
                    is RegistMainFragment -> {
                        fragment.apply {
                            this.registList = this.parameterManager.listRegistDataInfos()
                            this.tableView.reloadData()
                        }
                    }
                    else -> {}
                }
            }
        }
        dismissFragment(true, null)
    }

    /**
     * Fills one label/value row for main, layer or left; any other part returns without changes.
     * When the voice display is reversed and a layer voice exists, main and layer swap sources:
     * the main row shows layerVoiceID's title and the layer row shows mainVoiceID's.
     */
    fun setPartLabels(info: RegistDataInfo, p: Part) {
        val labelViews: Map<Part, TextView> = mapOf(
            Part.keyboardMain to binding.descriptionLabel,
            Part.keyboardLayer to binding.nameLabel,
            Part.keyboardLeft to binding.valueLabel
        )
        val valueViews: Map<Part, TextView> = mapOf(
            Part.keyboardMain to binding.descriptionText,
            Part.keyboardLayer to binding.nameText,
            Part.keyboardLeft to binding.valueText
        )

        val label = labelViews[p] ?: return
        val value = valueViews[p] ?: return

        // With a reversed display and a layer voice, main and layer show each other's voice
        val srcPart = if (listOf(Part.keyboardMain, Part.keyboardLayer).contains(p)) {
            // A null reversal flag counts as not reversed.
            val reversal = info.voiceDisplayModeIsReversal ?: false
            val hasLayerVoice = info.layerVoiceID != null
            if (reversal && hasLayerVoice) {
                when (p) {
                    Part.keyboardMain -> Part.keyboardLayer
                    else -> Part.keyboardMain
                }
            }
            else {
                p
            }
        }
        else {
            p
        }

        // Validity is checked for the row's own part p, not srcPart; an invalid key blanks both
        // label and value.
        if (isPresetKeyValid(
                presetKey = partKey(p).toPresetKey()
            )) {
            val pid = when (srcPart) {
                Part.keyboardMain -> info.mainVoiceID
                Part.keyboardLayer -> info.layerVoiceID
                Part.keyboardLeft -> info.leftVoiceID
                else -> null
            }
            if (pid != null) {
                // An unknown voice id leaves the text null.
                value.text = PresetContentManager.instance.getVoiceDataInfo(pid)?.displayTitle
            }
            else {
                value.text = ""
            }
        }
        else {
            label.text = null
            value.text = null
        }
    }

    // region UI Custom

    private inner class TouchListener : View.OnTouchListener {
        // Keeps touches on the background from reaching the views below
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Returning true marks every touch as handled.
            return true
        }
    }

    private inner class OptionClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // The cast assumes the clicked view is an ImageToggleButton.
            updateCategories(v as ImageToggleButton)
        }
    }

    private inner class ToggleClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            updateCategories(v as ImageToggleButton)
        }
    }

    private inner class CategoryClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            updateCategories(v as ImageToggleButton)
        }
    }

    private inner class ButtonClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            updateCategories(v as ImageToggleButton)
        }
    }

    /**
     * Fires on any check change after setup, including user taps.
     */
    private inner class SegmentCheckListener : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            reloadMainFragments()
        }
    }

    private inner class ViewClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // A null view is ignored, and only the left button dismisses.
            v ?: return
            when (v.id) {
                R.id.leftButton -> {
                    dismissFragment(true, null)
                }
                else -> {}
            }
        }
    }

    // endregion

    companion object {
        private const val INITIAL_INDEX = 0
    }

}
