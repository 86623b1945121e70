/*
 * Drives the master list of the song selection screen. It builds grouped menu sections from the
 * song categories, maps the currently loaded song to a row, and opens a matching detail fragment
 * when a row is picked. viewDidLoad computes the starting selection and registers the fragment as
 * a song-control delegate, and viewWillDisappear removes it again. Row selection flows through
 * didSelectRowAt into viewControllerWithIndexPath, which also records currentSection.
 * onSongSelected reruns the same song-to-row mapping when the song changes, so the highlighted row
 * and the detail follow it. The recording row starts an asynchronous stop, prepare and record
 * chain instead of returning a detail view.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentSongSelectMasterBinding
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.SongType
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.model.global.datatype.CategoryDataInfo
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.contents.IconIDtoAssetName
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingMode
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingMenuData
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.select.SelectMasterFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SectionHeaderView
import jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary.MRMediaListTabBarFragment
import jp.co.dalratix.smartpianistcore.InstrumentType
import kotlin.NoWhenBranchMatchedException

class SongSelectMasterFragment : SelectMasterFragment<SettingMenuData>(), SongControllerDelegate {
    lateinit var binding: FragmentSongSelectMasterBinding
    val lifeDetector = LifeDetector("SongSelectMasterViewController")
    /**
     * Loaded once when the fragment is constructed. Its order decides the preset-song rows in
     * computeCurrentIndexPath and viewControllerWithIndexPath, and it feeds the grouped sections
     * in onPrepareLayout.
     */
    val categories: List<CategoryDataInfo> = MediaFileManager.sharedInstance.getCategoriesWithSongs()

    companion object {
        // Row used for a preset song whose category is not found in categories.
        const val DEFAULT_SECTION_INDEX = 0
    }

    /**
     * Last path whose detail was shown; onSongSelected compares against it so it does not reopen
     * the same detail.
     */
    var currentIndexPath: IndexPath = IndexPath()
    /**
     * Set as a side effect of viewControllerWithIndexPath; onSongSelected reads it to leave
     * favourites alone, and the title logic reads it to spare the user-song title.
     */
    var currentSection = SongSelectSection.presetSong

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_song_select_master, container, false)
        binding = FragmentSongSelectMasterBinding.bind(rootView)
        return rootView
    }

    /**
     * The header buttons are wired only when CommonUtility.isAppInBackground is true and hidden
     * otherwise, but the action button's label is set in both cases.
     */
    override fun viewDidLoad() {
        if (CommonUtility.isAppInBackground) {
            selectsFirstRow = false
        }
        dualPane = CommonUtility.isAppInBackground
        detailContainerId = R.id.detailContainer
        super.viewDidLoad()

        val localize = Localize
        setTitle(localize.getMessage(R.string.Song_SelectSongLabel))

        // Setup header configurations.
        binding.view.findViewById<ImageView>(R.id.ImageView)?.visibility = View.GONE
        binding.view.findViewById<TextView>(R.id.title)?.text = titleText


        if (CommonUtility.isAppInBackground) {
            binding.view.findViewById<ImageView>(R.id.closeButton)?.setOnClickListener {
                this.onCloseClicked(
                    it
                )
            }
            binding.view.findViewById<TextView>(R.id.actionButton)?.setOnClickListener {
                this.onSearchClicked(
                    it
                )
            }
        } else {
            binding.view.findViewById<ImageView>(R.id.closeButton)?.visibility = View.GONE
            binding.view.findViewById<TextView>(R.id.actionButton)?.visibility = View.GONE
        }

        binding.view.findViewById<TextView>(R.id.actionButton)?.text = localize.getMessage(R.string.Song_Search)


        // Reset continuous status each time.
        val songControlSelector = SongRecController.instance
        // The !! throws if the continuous playback controller does not exist yet; each load turns
        // continuous playback back on.
        val songControlPlayer = songControlSelector.continuousPlaybackController!!
        songControlPlayer.isContinuous = true

        currentIndexPath = computeCurrentIndexPath()
        // The enum is indexed by ordinal using the section number, so SongSelectSection's
        // declaration order has to line up with section numbers; a section past the enum's end
        // throws.
        currentSection = SongSelectSection.values()[currentIndexPath.section]

        // Song recorder obtainer.
        val songControlRecorder = SongRecController.instance
        val songController = songControlRecorder.songControlSelector!!
        // Registered here and removed in viewWillDisappear, so song-change callbacks stop once the
        // screen goes away.
        songController.addDelegate(this)
        // View type 0 inflates a section header; type 1 and any other type both get the content
        // cell layout. The sections list is handed over as it stands at this point.
        tableView = UITableView(
            binding.recyclerView, this, this, { parent, viewType ->
                when (viewType) {
                    0 -> {
                        SectionHeaderView(
                            LayoutInflater.from(parent.context).inflate(
                                R.layout.song_select_header_view,
                                parent, false
                            )
                        )
                    }
                    1 -> {
                        UITableViewCell(
                            LayoutInflater.from(parent.context).inflate(
                                R.layout.song_select_content_cell,
                                parent, false
                            )
                        )
                    }
                    else -> {
                        UITableViewCell(
                            LayoutInflater.from(parent.context).inflate(
                                R.layout.song_select_content_cell,
                                parent, false
                            )
                        )
                    }
                }
            }, sections
        )
    }


    /**
     * Opens a detail fragment in search mode through showSearchController rather than through the
     * split view.
     */
    fun onSearchClicked(sender: View) {
        val detailView = SongSelectDetailFragment()
        detailView.songSelectDetailType = (SongSelectDetailType.search)
        showSearchController(detailView)
    }

    fun onCloseClicked(sender: View) {
        dismiss(true, null)
    }

    /**
     * Maps the current song to a row and section. With no song, standalone instruments land on the
     * pdf section and others on row 0 of section 1. With a song, its type's ordinal picks the
     * section: 0 to 3 user song, 4 music, 5 preset, 6 audio demo, 7 pdf; any higher ordinal throws
     * NoWhenBranchMatchedException.
     */
    private fun computeCurrentIndexPath(): IndexPath {
        val selector = SongRecController.instance.songControlSelector!!
        val songInfo = selector.currentSong

        if (songInfo == null) {
            val songType = dbManagerProvider.getCurrentInstType()
            return if (songType === InstrumentType.standalone) {
                IndexPath(
                    0,
                    SongSelectSection.pdf.index
                )
            } else {
                // Preset song section.
                IndexPath(0, 1)
            }
        } else {
            // Section chosen by the song type's ordinal.
            return when (songInfo.songType.ordinal) {
                0, 1, 2, 3 -> {
                    IndexPath(0, SongSelectSection.userSong.index)
                }
                4 -> {
                    IndexPath(0, SongSelectSection.music.index)
                }
                5 -> {
                    // Linear search for the category whose id equals the song's category1_id; its
                    // position becomes the row. Example: a match at categories[2] gives
                    // IndexPath(2, presetSong.index), and no match falls back to row
                    // DEFAULT_SECTION_INDEX.
                    var n = -1
                    for ((index, categoryInfo) in categories.withIndex()) {
                        if (categoryInfo.id == songInfo.category1_id) {
                            n = index
                            break
                        }
                    }

                    if (n != -1) {
                        IndexPath(
                            n,
                            SongSelectSection.presetSong.index
                        )
                    } else {
                        IndexPath(
                            DEFAULT_SECTION_INDEX,
                            SongSelectSection.presetSong.index
                        )
                    }

                }
                6 -> {
                    IndexPath(0, SongSelectSection.audioDemo.index)
                }
                7 -> {
                    IndexPath(0, SongSelectSection.pdf.index)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    // Create detail view by section and row.
    fun viewControllerWithIndexPath(indexPath: IndexPath): CommonFragment? {
        // Runs after the recording chain ends, on success or failure. On the UI thread it hides
        // the progress indicator with a 0.5 delay and clears the row highlight.
        fun __finishProgress() {
            CommonUtility.runOnUiThread {
                ProgressManager.shared.dismissDelay(0.5)
                tableView.deselectRow(indexPath, true)
            }
        }

        val section = indexPath.section
        val row = indexPath.row
        // Each branch also sets currentSection, so calling this changes state even if the result
        // is never shown.
        val detailView: CommonFragment = if (section == SongSelectSection.favorite.index) {
            val fragment = SongSelectDetailFragment()
            fragment.songSelectDetailType = (
                SongSelectDetailType.favorites
            )
            currentSection = SongSelectSection.favorite
            fragment
        } else if (section == SongSelectSection.presetSong.index) {
            val fragment = SongSelectDetailFragment()
            fragment.songSelectDetailType = (
                SongSelectDetailType.presetSong
            )
            currentSection = SongSelectSection.presetSong
            // The row is used directly as an index into categories; a row beyond its size throws.
            val categoryInfo = categories[row]
            fragment.category1Id = (categoryInfo.id)
            fragment
        } else if (section == SongSelectSection.pdf.index) {
            val fragment = SongSelectDetailFragment()
            fragment.songSelectDetailType = (SongSelectDetailType.pdf)
            currentSection = SongSelectSection.pdf
            // The pdf detail opens the fixed SOC0900 category whatever row was tapped.
            fragment.category1Id = ("SOC0900")
            fragment
        } else if (section == SongSelectSection.audioDemo.index) {
            val fragment = SongSelectDetailFragment()
            fragment.songSelectDetailType = (SongSelectDetailType.audioDemo)
            currentSection = SongSelectSection.audioDemo
            // The audio-demo section holds only the SOC0800 category.
            fragment.category1Id = ("SOC0800")
            fragment
        } else if (section == SongSelectSection.music.index) {
            // Music.
            currentSection = SongSelectSection.music
            MRMediaListTabBarFragment()
        } else if (section == SongSelectSection.userSong.index) {
            // User song.
            val fragment = SongSelectDetailFragment()
            fragment.songSelectDetailType = (
                SongSelectDetailType.userSong
            )
            currentSection = SongSelectSection.userSong
            // The user-song category id is the song type name that MediaFileManager reports.
            fragment.category1Id = (MediaFileManager.sharedInstance.getSongTypeName(SongType.SongType_UserSong))
            fragment
        } else if (section == SongSelectSection.rec.index) {
            // The recording row shows progress, stops all playback with A-B repeat reset, prepares
            // a new recording and then opens the recording display. An error at either step shows
            // an alert instead. currentSection becomes rec only once the display callback runs.
            ProgressManager.shared.show()

            SongUtility.stopAllPlayingWithResetABRepeat { errorType ->
                if (errorType == null) {
                    SongRecController.instance.recordingControlSelector!!.prepareForNewRecording { error ->
                        if (error == null) {
                            SongRecController.instance.recordingDisplayWindowController!!.recordingControl(activity as AppCompatActivity, MainAppType.song, RecordingMode.newRec) {
                                this@SongSelectMasterFragment.currentSection = SongSelectSection.rec
                                __finishProgress()
                            }
                        }
                        else {
                            ErrorAlertManager.sharedInstance.showErrorAlert(error)
                            __finishProgress()
                        }
                    }
                }
                else {
                    ErrorAlertManager.sharedInstance.showErrorAlert(errorType)
                    __finishProgress()
                }
            }
            // Returns null at once, before the chain finishes, so didSelectRowAt shows no detail
            // and keeps the old currentIndexPath.
            return null
        } else {
            // Any unmatched section yields a detail fragment with no type set.
            SongSelectDetailFragment()
        }


        // Titles come from the tapped menu item, and a missing title becomes an empty string. When
        // isAppInBackground is true, the user-song detail keeps its own title.
        if (CommonUtility.isAppInBackground) {
            if (currentSection !== SongSelectSection.userSong) {
                detailView.setTitle(sections[section][row].title ?: "")
            }
        } else {
            detailView.setTitle(sections[section][row].title ?: "")
        }
        return detailView
    }

    /**
     * Song-control callback. It returns early once the fragment has no context, then moves to the
     * UI thread before reading the current song.
     */
    override fun onSongSelected() {
        if (context == null) {
            return
        }
        CommonUtility.runOnUiThread {
            val songControlSelector = SongRecController.instance.songControlSelector!!
            if (songControlSelector.currentSong != null) {
                // A song picked from favourites keeps the favourites row selected instead of
                // jumping to the song's own section.
                if (currentSection == SongSelectSection.favorite) {
                    // Skip indexPath move operation.
                    return@runOnUiThread
                }
                val newIndexPath: IndexPath = computeCurrentIndexPath()
                // Only a changed path triggers reselection, so reporting the same song twice does
                // not rebuild the detail.
                if (currentIndexPath != newIndexPath) {
                    currentIndexPath = newIndexPath

                    // The row highlight is moved only when isAppInBackground is false; the detail
                    // is replaced in both cases.
                    if (!CommonUtility.isAppInBackground) {
                        tableView.selectRow(currentIndexPath, true, UITableView.ScrollPosition.none)
                    }
                    didSelectRowAt(tableView, currentIndexPath)
                }
            }
        }
    }


    override fun viewWillDisappear() {
        isActive = false



        // song/rec setup
        val songControlRecorder = SongRecController.instance
        val songController = songControlRecorder.songControlSelector!!
        val recorder = songControlRecorder.recordingControlSelector!!

        // While a new recording is in progress, null is passed instead of the current song.
        val info : SongDataInfo? =
            if (recorder.getRecordingStatus()
                && recorder.recordingMode == RecordingMode.newRec
            ) {
                null
            } else {
                songController.currentSong
            }

        SongSetupWrapper.shared.analyze(
            info
        )

        // remove delegate in song control
        songController.removeDelegate(this)
    }

    override fun reloadAndRestoreSelection(restoreSelection: Boolean) {
        super.reloadAndRestoreSelection(restoreSelection)
        FIRAnalyticsWrapper.shared.logScreen("Song - Select")
    }



    /**
     * Recomputed from the current song on each read, so it follows song changes without caching.
     */
    val defaultIndexPath: IndexPath
        get() {
            return computeCurrentIndexPath()
        }
    /**
     * The cast assumes the table delivers IndexPath instances; anything else throws
     * ClassCastException.
     */
    override fun didSelectRowAt( tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        val indexPath = indexPath as IndexPath

        // A null detail, as the recording row returns, ends here before currentIndexPath is
        // updated.
        val detailVC = viewControllerWithIndexPath(indexPath) ?: return
        val controller = splitViewController
        currentIndexPath = indexPath

        if (CommonUtility.isAppInBackground) {
            // With more than one view controller, each one's child back stack is popped before the
            // new detail is shown.
            if (viewControllers.size > 1) {
                for (fragment in viewControllers) {
                    fragment.getChildFragmentManager().popBackStack()
                }
                controller.showDetailViewController(detailVC)
            } else {
                controller.showDetailViewController(detailVC)
            }


        } else {
            controller.showDetailViewController(detailVC)
        }

    }



    /**
     * Section order must follow SongSelectSection rawValues, since viewControllerWithIndexPath
     * compares section numbers against them. Each category list is added even when empty, so the
     * section numbers stay fixed. Worked order: 0 template, 1 SOC0100, 2 SOC0200, 3 SOC0800, 4
     * SOC0600, 5 SOC0400, then the new recording row (rec) as 6; pdf is 2, the lesson scores' row.
     */
    override fun onPrepareLayout() {
        // The template row's title slot is null, while later sections get strings. sectionTitles
        // and sections grow in step, so entry i of one describes entry i of the other.
        sectionTitles += (null)
        sections = sections.plusElement(
            listOf(
                SettingMenuData(
                    R.drawable.ico_01,
                    R.string.Song_SelectTemplateLabel
                )
            )
        )
        val SOC0100SettingMenuItems = ArrayList<SettingMenuData>()
        val SOC0200SettingMenuItems = ArrayList<SettingMenuData>()
        val SOC0800SettingMenuItems = ArrayList<SettingMenuData>()
        val SOC0600SettingMenuItems = ArrayList<SettingMenuData>()
        val SOC0400SettingMenuItems = ArrayList<SettingMenuData>()

        for (categoryInfo in categories) {
            val iconId = categoryInfo.iconID
            // iconResId comes from a map lookup, so an unknown icon id gives null, and titleId is
            // null when title_key is null. songType!! throws for a category with no song type, and
            // context!! throws once the fragment is detached.
            val iconResId = IconIDtoAssetName.socIconResIds[iconId]
            val songType = categoryInfo.songType!!
            val titleId = categoryInfo.title_key?.let { titleKey ->
                CommonUI.getResourceId(
                    context!!,
                    titleKey,
                    "string"
                )
            }

            // Category list chosen by the song type's ordinal.
            when(songType.ordinal) {
                // Ordinal 2 is split by id: SOC0800 gets its own list and every other ordinal-2
                // category goes to the SOC0400 list. Categories whose ordinal is above 3 appear in
                // no list.
                0 -> SOC0100SettingMenuItems.add(SettingMenuData(iconResId, titleId))
                1 -> SOC0600SettingMenuItems.add(SettingMenuData(iconResId, titleId))
                2 -> {
                    if (categoryInfo.id == "SOC0800") {
                        SOC0800SettingMenuItems.add(SettingMenuData(iconResId, titleId))
                    } else {
                        SOC0400SettingMenuItems.add(SettingMenuData(iconResId, titleId))
                    }
                }
                3 -> SOC0200SettingMenuItems.add(SettingMenuData(iconResId, titleId))
            }
        }

        // Of the grouped lists, only this first one gets the localized template header, and only
        // when it has items.
        if (SOC0100SettingMenuItems.isNotEmpty()) {
            sectionTitles += (Localize.getMessage(R.string.Manual_Template1))
        } else {
            sectionTitles += ("")
        }
        sections = sections.plusElement(SOC0100SettingMenuItems)

        // The SOC0200 group's header uses the audio demo songs string when it has items.
        sectionTitles += (if (SOC0200SettingMenuItems.isNotEmpty()) Localize
            .getMessage(R.string.AudioDemoSongs) else "")
        sections = sections.plusElement(SOC0200SettingMenuItems)

        // The next three groups get a single-space title when they have items, otherwise an empty
        // one.
        sectionTitles += (if (SOC0800SettingMenuItems.isNotEmpty()) " " else "")
        sections = sections.plusElement(SOC0800SettingMenuItems)

        sectionTitles += (if (SOC0600SettingMenuItems.isNotEmpty()) " " else "")
        sections = sections.plusElement(SOC0600SettingMenuItems)

        sectionTitles += (if (SOC0400SettingMenuItems.isNotEmpty()) " " else "")
        sections = sections.plusElement(SOC0400SettingMenuItems)

        // The new recording row (rec; its label's key says PDF), only for instruments that are not standalone.
        if (dbManagerProvider.getCurrentInstType() != InstrumentType.standalone) {
            // Standalone instruments get no rec section, so their sections list is one entry
            // shorter.
            sectionTitles += (" ")
            sections = sections.plusElement(
                mutableListOf(
                    SettingMenuData(
                        R.drawable.ico_04,
                        R.string.Song_SelectPDFLabel
                    )
                )
            )
        }


    }
}
