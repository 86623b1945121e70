/*
 * Lists voices for selection in two sections, a single favorites row and one row per preset
 * category, and opens a VoiceSelectDetailFragment for the chosen row. After the base setup,
 * viewDidLoad builds the table over sections, which onPrepareLayout fills through updateSections.
 * A change handler on the part display values keeps the highlighted row matched to the selected
 * part's voice and reloads the list when the system voice list changes. viewDidDisappear removes
 * that handler again.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.voice.voiceselect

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
import jp.co.dalratix.smartpianist.databinding.FragmentVoiceSelectMasterBinding
import jp.co.dalratix.smartpianist.model.instrumentdata.contents.IconIDtoAssetName
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.voice.PartDisplayValueGettingProvider
import jp.co.dalratix.smartpianist.parametercontroller.voice.PartParameterType
import jp.co.dalratix.smartpianist.parametercontroller.voice.VoiceControllerProvider
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingMenuData
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.select.SelectMasterFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SectionHeaderView
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

class VoiceSelectMasterFragment : SelectMasterFragment<SettingMenuData>(), MixerControllerDelegate {

    companion object {
        /**
         * Section index of the favorites row; createDetailFragment treats any other section as the
         * category section.
         */
        private const val FAVORITES_SECTION = 0
    }

    lateinit var binding: FragmentVoiceSelectMasterBinding

    val lifeDetector = LifeDetector("VoiceSelectMasterViewController")
    private val voiceController = VoiceControllerProvider.shared.getVoiceController()
    /**
     * Read once when the fragment is built; row numbers in section 1 index straight into this
     * list, so updateSections and createDetailFragment both depend on its order.
     */
    private val categories = PresetContentManager.instance.getCategoryDataList()
    private val partDisplayValueGetting = PartDisplayValueGettingProvider.shared.getOrCreateGetter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_voice_select_master, container, false)
        val binding = FragmentVoiceSelectMasterBinding.bind(rootView)
        this.binding = binding
        return rootView
    }

    override fun viewDidLoad() {
        // The change handler captures only this weak reference, so the registration does not hold
        // the fragment, and the handler returns early once it is cleared.
        val weakThis = WeakReference(this)

        if (CommonUtility.isAppInBackground) {
            selectsFirstRow = false
        }

        dualPane = CommonUtility.isAppInBackground
        detailContainerId = R.id.left_pane

        super.viewDidLoad()

        title = Localize.getMessage(R.string.common_Voice_Title)

        // Master
        binding.placeholderView.findViewById<ImageView>(R.id.btn_back).visibility = View.GONE
        binding.placeholderView.findViewById<TextView>(R.id.title).text = this.titleText
        // Only under this condition do the arrow and list button act as back navigation; otherwise
        // both are hidden, though the button's label is still set below.
        if (CommonUtility.isAppInBackground) {
            binding.placeholderView.findViewById<ImageView>(R.id.imgArrow).setOnClickListener {
                activity?.onBackPressed()
            }
            binding.placeholderView.findViewById<TextView>(R.id.list_button).setOnClickListener {
                activity?.onBackPressed()
            }
        } else {
            binding.placeholderView.findViewById<ImageView>(R.id.imgArrow).visibility = View.GONE
            binding.placeholderView.findViewById<TextView>(R.id.list_button).visibility = View.GONE
        }
        binding.placeholderView.findViewById<TextView>(R.id.list_button).text = Localize.getMessage(R.string.common_Done)

        tableView = UITableView(binding.masterList, this, this@VoiceSelectMasterFragment,
                { parent, viewType ->
                    when (viewType) {
                        0 -> SectionHeaderView(LayoutInflater.from(parent.context).inflate(R.layout.ios_material_select_section_header_view, parent, false))
                        1 -> UITableViewCell(LayoutInflater.from(parent.context).inflate(R.layout.ios_material_select_tableviewcell, parent, false))
                        else -> UITableViewCell(LayoutInflater.from(parent.context).inflate(R.layout.ios_material_select_tableviewcell, parent, false))
                    }
                },
                sections)

        // An empty type array is passed and the handler does its own filtering on the UI thread:
        // it reacts only for the selected part and only to voiceID or isSystemVoiceListChanged.
        partDisplayValueGetting.getChangeHandlers().register(arrayOf<PartParameterType>(), this, { part: Part, parameterType: PartParameterType ->
            val self = weakThis.get() ?: return@register
            CommonUtility.runOnUiThread {
                if (part == VoiceControllerProvider.shared.getVoiceController().selectedPart) {
                    when (parameterType) {
                        // On a voice change the highlight moves to the new voice's category,
                        // unless favorites (row 0, section 0) is selected or the voice is
                        // unselectable.
                        PartParameterType.voiceID -> if (IndexPath(0, 0) != self.tableView.indexPathForSelectedRow()) {
                            self.findCurrentCategoryIndexPath()?.also {
                                self.tableView.selectRow(it, true, UITableView.ScrollPosition.none)
                            }
                        }
                        PartParameterType.isSystemVoiceListChanged -> {
                            // Reloads only when the value is false, then reloads the parent select
                            // list once this one completes; the cast throws if the value is not a
                            // Boolean.
                            if (!(self.partDisplayValueGetting.getDisplayValue(part, parameterType) as Boolean)) {
                                self.reloadWithCompletion(true, {
                                    (self.parentFragment as? SelectMasterFragment<*>)?.reloadWithCompletion(true, null)
                                })
                            }
                        }
                        else -> {}
                    }
                }
            }
        })
    }

    override fun viewDidDisappear() {
        // Removes the handler registered in viewDidLoad.
        partDisplayValueGetting.getChangeHandlers().removeHandler(this)
        isActive = false
    }

    override fun viewDidAppear(animated: Boolean) {
        super.viewDidAppear(animated)
        FIRAnalyticsWrapper.shared.logScreen("Voice - Select")
    }

    override fun onPrepareLayout() {
        updateSections()
    }

    override fun createDetailFragment(indexPath: IndexPath): CommonFragment? {
        // No detail is created while the activity is finishing
        if (activity?.isFinishing == true) {
            return null
        }

        val nextViewController: CommonFragment = if (indexPath.section == FAVORITES_SECTION) {
            VoiceSelectDetailFragment(VoiceSelectDetailType.favorites, null)
        } else {
            VoiceSelectDetailFragment(VoiceSelectDetailType.allVoice, categories[indexPath.row].id)
        }
        // The title comes from the same sections entry that was tapped; the !! throws if that item
        // has no title.
        nextViewController.title = sections[indexPath.section][indexPath.row].title!!

        return nextViewController
    }

    private fun updateSections() {
        this.sectionTitles = listOf(null, Localize.getMessage(R.string.common_Voice_List_Favorites))

        // One item per category, in categories order, with the icon looked up by iconId;
        // createDetailFragment's categories[indexPath.row] relies on this matching order.
        var allVoiceSettingData = mutableListOf<SettingMenuData>()
        for (i in categories) {
            val resId = IconIDtoAssetName.toneIconResIds[i.iconId]
            allVoiceSettingData.add(SettingMenuData(resId, MediaSessionCompat.d2(i)))
        }
        val favorites = Localize.getMessage(R.string.common_Voice_List_Favorites)
        sections = listOf(listOf(SettingMenuData(R.drawable.ico_list_songhistory_24, favorites)), allVoiceSettingData)
    }

    override fun defaultIndexPath(): IndexPath {
        // Fallback is the first category row, used when the current voice is unselectable.
        val allVoiceIndexPath = IndexPath(0, 1)
        return findCurrentCategoryIndexPath() ?: allVoiceIndexPath
    }

    private fun findCurrentCategoryIndexPath(): IndexPath? {
        val part = VoiceControllerProvider.shared.getVoiceController().selectedPart
        val voiceDataInfo = voiceController.getVoiceDataInfo(part)
        if (voiceDataInfo.unselectable) {
            return null
        }
        // Falls back to the first category when none matches
        val category1Index = categories.indexOfFirst { it.id == voiceDataInfo.category1_id }.coerceAtLeast(0)
        // Example: if category1_id matches the third category this gives row 2 of section 1; with
        // no match, indexOfFirst gives -1, which is raised to 0.
        return IndexPath(category1Index, 1)
    }
}
