/*
 * Runs the song settings menu as the master list of a split view: it lists the SongSettingMenu
 * entries that are available, decides which are enabled, and creates the child screen for the
 * chosen row. loadData fills songSettingMenuItems and sections in parallel, so each row index maps
 * to one menu entry. The selection is stored as that entry's ordinal under
 * Pid.SONG_SETTING_MENU_INDEX and mapped back to a row when the menu opens or is reselected. Song,
 * setup, backing, recording and connection callbacks refresh the affected rows or dismiss the
 * screen. The delegate registrations made in viewDidLoad are removed in viewWillDisappear.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentSongSettingMasterBinding
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapperDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.BackingControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.BackingType
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingMenuData
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingMenuFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.SongSettingAudioArrangeFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit.AudioEditFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.chord.SongSettingChordAudioFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.chord.SongSettingChordMIDIFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit.MidiEditEntranceFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.mixer.SongMixerFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.playback.SongSettingPlaybackFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.score.SongSettingScoreFragment
import jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting.mixer.StyleMixerFragment
import jp.co.dalratix.smartpianistcore.InstrumentType

class SongSettingMasterFragment : SettingMenuFragment<SettingMenuData>(),
                                    SongControllerDelegate,
                                    RecordingControllerDelegate,
                                    SongSetupWrapperDelegate,
    BackingControllerDelegate {

    /**
     * Assigned in onCreateView, so it must not be read before the view has been created.
     */
    lateinit var binding: FragmentSongSettingMasterBinding

    /**
     * Named instance of LifeDetector, created together with the fragment.
     */
    val lifeDetector = LifeDetector("SongSettingMasterViewController")

    /**
     * The shared SongSetupWrapper; this fragment registers with it as a delegate in viewDidLoad
     * and unregisters in viewWillDisappear.
     */
    val songSetupWrapper = SongSetupWrapper.shared

    /**
     * Its onStateChanged callback is set in viewDidLoad, and isScoreAvailable reads its connection
     * state.
     */
    val instrumentConnection = InstrumentConnection()

    /**
     * Parallel to the single section of sections: row n of the table is songSettingMenuItems[n],
     * which every row lookup in this class relies on.
     */
    var songSettingMenuItems: List<SongSettingMenu> = emptyList()

    /** The header's subtitle, once the view is loaded. */
    var headerSubtitleLabel: TextView? = null

    /** Closes the song settings; the activity sets it. */
    var dismissCallback: (() -> Unit)? = null

    /** The done button of a setting screen or of a list opened from one: closes the song settings. */
    fun handleDoneTapped(sender: View) {
        dismissCallback?.invoke()
    }

    /**
     * This and the next three functions only forward to handleDoneTapped, so all four do nothing
     * until dismissCallback has been set.
     */
    fun handleOpenListDone(sender: View) = handleDoneTapped(sender)

    fun onChildDoneTapped(sender: View) = handleDoneTapped(sender)

    fun doneButtonTapped(sender: View) = handleDoneTapped(sender)

    fun onSelectionDone(sender: View) = handleDoneTapped(sender)

    /**
     * Setup-wrapper callback; it is ignored while there is no view, because the refresh reads the
     * table.
     */
    fun songSetupUpdated() {
        view ?: return
        this.updateEditAndMixerCell()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the layout by resource id and binds it; binding is the only view reference kept
        // here, and later steps reach the header and list through it.
        val rootView = inflater.inflate(2131493019, container, false)
        binding = FragmentSongSettingMasterBinding.bind(rootView)
        return rootView
    }

    /**
     * Backing-controller callback; like the other delegate callbacks, it only refreshes the edit
     * and mixer rows when a view exists.
     */
    override fun onBackingTypeChanged(type: BackingType) {
        view ?: return
        this.updateEditAndMixerCell()
    }

    override fun viewDidLoad() {
        // The instrument-connection closure below captures only this weak reference, so it does
        // nothing once the fragment has been collected.
        val reference = WeakReference(this)
        // dualPane and detailContainerId are both assigned before the base class's viewDidLoad
        // runs.
        dualPane = !CommonUtility.isAppInBackground
        detailContainerId = 2131296680
        super.viewDidLoad()
        this.setTitle(Localize.getString(R.string.song_setting_title))

        // The table is built over the sections produced by the base class's setup, and every cell
        // is inflated from the same row layout.
        tableView = UITableView(binding.recyclerView, this, this, { parent: ViewGroup, _: Int ->
            UITableViewCell(LayoutInflater.from(parent.context).inflate(2131493199, parent, false))
        }, sections)

        // The subtitle view is kept in headerSubtitleLabel; one header image is hidden and the
        // title is taken from titleText.
        val subtitleLabel = binding.headerView.findViewById<TextView>(2131296706)
        headerSubtitleLabel = subtitleLabel
        subtitleLabel?.text = Localize.getString(2131821259)
        binding.headerView.findViewById<ImageView>(2131296447).visibility = View.GONE
        binding.headerView.findViewById<TextView>(com.azoft.carousellayoutmanager.R.id.title).text = titleText

        val controller = SongRecController.instance
        // Turns off continuous playback and registers this fragment for song-control and setup
        // callbacks; both registrations use !!, so the controller's selectors must already exist.
        controller.continuousPlaybackController!!.isContinuous = false
        controller.songControlSelector!!.addDelegate(this)
        this.songSetupWrapper.addDelegate(this)

        // Register as backing delegate and drop released references
        val backingController = controller.backingController!!
        // Adds a weak entry for this fragment, then rebuilds the list without entries whose
        // referent has been collected.
        backingController.delegates.add(WeakReference(this))
        backingController.delegates = backingController.delegates.filter { it.get() != null }.toMutableList()

        // A change in connection state re-evaluates the score row, which is enabled only while
        // connected.
        this.instrumentConnection.onStateChanged = { _ ->
            reference.get()?.updateScoreCell()
        }
    }

    override fun viewWillDisappear() {
        val controller = SongRecController.instance
        // Undoes the registrations made in viewDidLoad before the screen goes away.
        controller.songControlSelector!!.removeDelegate(this)
        this.songSetupWrapper.removeDelegate(this)

        val backingController = controller.backingController!!
        // Drops the backing delegates that point at this fragment and keeps the others, including
        // cleared ones.
        backingController.delegates = backingController.delegates.filter { it.get() != this }.toMutableList()

        this.isActive = false
    }

    /**
     * Rebuilds the menu from the current ability spec and song kind. With no song selected it
     * returns early, so songSettingMenuItems and sections keep their previous contents.
     */
    fun loadData() {
        val selectSongKind = SongRecController.instance.songControlSelector!!.songKind
        if ( selectSongKind == SelectSongKind.none ) {

            return

        }

        val abilitySpec = DependencySetup.shared.appStateStore.current.spec
        this.songSettingMenuItems = SongSettingMenu.availableMenus(abilitySpec, selectSongKind)

        val section1 = ArrayList<SettingMenuData>()

        for (data in this.songSettingMenuItems) {
            // Enablement is computed once per rebuild, so rows show stale state until loadData
            // runs again.
            val isEnabled = this.isMenuEnabled(data)
            // Icon per menu, in the enum's declaration order
            val icon = when (data.ordinal) {
                0 -> 2131165603
                1 -> 2131165606
                2 -> 2131165607
                3 -> 2131165604
                4 -> 2131165605
                // Ordinals 5 and 6 share one icon, and 7 and 8 share another; any ordinal above 8
                // throws.
                5, 6 -> 2131165970
                7, 8 -> 2131165608
                else -> throw NoWhenBranchMatchedException()
            }
            section1.add(SettingMenuData(icon, data.uiTextId, isEnabled))
        }

        // Replaces all sections with a single section, which is why every IndexPath here uses
        // section 0.
        this.sections = mutableListOf(section1)
    }

    // The menu's rows, its first row and its screens, as the split view's master asks for them.
    override fun setupMenuData() = loadData()

    override fun defaultIndexPath() = initialSettingMenu()

    override fun createDetailFragment(indexPath: IndexPath) = settingMenuFragment(indexPath)

    /**
     * Picks the first row to show and stores its menu ordinal, so the stored index agrees with the
     * screen being opened.
     */
    fun initialSettingMenu(): IndexPath {

        val indexPath = this.initSelectedRowIndex()
        this.saveParameterSettings(indexPath.row)
        return indexPath

    }

    /**
     * Maps a row to its menu entry and builds that entry's screen; ordinal 3 picks the MIDI or the
     * audio chord screen according to the song kind.
     */
    fun settingMenuFragment(indexPath: IndexPath): CommonFragment? {

        val controller = SongRecController.instance
        val selectSongKind = controller.songControlSelector!!.songKind
        val menu = this.songSettingMenuItems[indexPath.row]
        // Child screen per menu, in the enum's declaration order
        val fragment: CommonFragment = when (menu.ordinal) {
            0 -> SongSettingAudioArrangeFragment()
            1 -> SongSettingPlaybackFragment()
            2 -> SongSettingScoreFragment()
            3 -> {
                if (selectSongKind.isMidi) {
                    SongSettingChordMIDIFragment()
                } else {
                    SongSettingChordAudioFragment()
                }
            }
            4 -> SongSettingLyricFragment()
            5 -> SongMixerFragment()
            6 -> StyleMixerFragment()
            7 -> MidiEditEntranceFragment()
            8 -> AudioEditFragment()
            else -> throw NoWhenBranchMatchedException()
        }
        // Takes the child's title from the row at the same index path, so sections must come from
        // the same loadData pass as songSettingMenuItems; a null title throws.
        fragment.setTitle(this.sections[indexPath.section][indexPath.row].title!!)

        return fragment

    }

    /**
     * The score row's position is taken before the main-thread block runs, and then only that row
     * is reloaded after the menu is rebuilt.
     */
    fun updateScoreTableCell() {

        val indexPath = IndexPath(this.songSettingMenuItems.indexOf(SongSettingMenu.score), 0)

        CommonUtility.runOnMain {
            this.loadData()
            this.tableView.reloadRows( listOf(indexPath), UITableView.RowAnimation.none )
        }

    }

    /**
     * Acts only when the score row is visible. If the instrument is connected, the row is
     * reloaded. If not and score is the stored menu, the stored selection is reset and the screen
     * dismissed; otherwise the row is only reloaded.
     */
    fun updateScoreCell() {
        CommonUtility.runOnMain {
            if ( this.view != null ) {
                val indexPaths = mutableListOf<IndexPath>()
                for ( visibleCell in this.tableView.visibleCells() ) {
                    val indexPath = this.tableView.indexPathForCell(visibleCell) ?: continue
                    indexPaths.add(indexPath)
                }

                for ( indexPath in indexPaths ) {
                    if (this.songSettingMenuItems[indexPath.row] != SongSettingMenu.score) {
                        continue
                    }
                    if (this.isScoreAvailable()) {
                        this.updateScoreTableCell()
                    } else {
                        val index = MediaSessionCompat.L5(parameterStorage, Pid.SONG_SETTING_MENU_INDEX, null, null, 6, null) as Int
                        // getOrNull makes an out-of-range stored value count as "not score" rather
                        // than throwing.
                        val menu = SongSettingMenu.values().getOrNull(index)
                        if (menu == SongSettingMenu.score) {
                            // The score screen is open but no longer available
                            this.saveParameterSettings(this.initSelectedRowIndex().row)
                            this.dismissWhenDisplayScore()
                        } else {
                            this.updateScoreTableCell()
                        }
                    }
                    // Only one row can be the score row, so the scan stops after handling it.
                    break
                }
            }
        }
    }

    /**
     * Posts the dismissal to the main thread, because it is reached from connection callbacks.
     */
    fun dismissWhenDisplayScore() {
        CommonUtility.runOnMain {
            this.dismiss(true, null)
        }
    }

    /**
     * Example: with menus [A off, B off, C on] the loop stops at row 2; with all three off, row
     * ends at 3, which equals the size and is reset to 0. The stored ordinal is then preferred
     * when it names an enabled menu that is present.
     */
    fun initSelectedRowIndex(): IndexPath {
        var row = 0
        for (song in this.songSettingMenuItems) {
            row = if (this.isMenuEnabled(song)) {
                break
            } else {
                row + 1
            }
        }
        if (row >= this.songSettingMenuItems.size) {
            row = 0
        }

        val initializeRow = IndexPath(row, 0)
        // A missing or non-Int value, or an ordinal outside the enum, falls back to the first
        // enabled row.
        val index = MediaSessionCompat.L5(parameterStorage, Pid.SONG_SETTING_MENU_INDEX, null, null, 6, null) as? Int
        if (index == null) {
            return initializeRow
        } else {
            var menu = SongSettingMenu.values().getOrNull(index) ?: return initializeRow

            val selectSongKind = SongRecController.instance.songControlSelector!!.songKind

            // Swaps each mixer or edit menu for its counterpart matching the song kind: a stored
            // songMixer becomes styleMixer for a non-MIDI song, and audioEdit becomes midiEdit for
            // a MIDI song.
            if ( selectSongKind.isMidi ) {
                if ( menu == SongSettingMenu.styleMixer ) { menu = SongSettingMenu.songMixer }
                else if ( menu == SongSettingMenu.audioEdit ) { menu = SongSettingMenu.midiEdit }
            } else {
                if ( menu == SongSettingMenu.songMixer ) { menu = SongSettingMenu.styleMixer }
                else if ( menu == SongSettingMenu.midiEdit ) { menu = SongSettingMenu.audioEdit }
            }

            if (this.isMenuEnabled(menu)) {

                // 開くときに、一度チェックするため選択されたメニューが不正なデータの場合に、インデックスが一致しないため、メニュー番号が見つかれば取り出すようにする

                val indexTmp = this.songSettingMenuItems.indexOf(menu)
                if (indexTmp == -1) {
                    return initializeRow
                }

                return IndexPath(indexTmp, 0)
            } else {
                return initializeRow
            }
        }
    }

    /**
     * Rules: score needs a connected instrument; songMixer needs finished setup; styleMixer needs
     * SongUtility.isAudioBackingTypeOne(); midiEdit needs no recording, finished setup and a
     * creatable score; audioEdit needs no recording and an audio song. Every other menu is
     * enabled.
     */
    fun isMenuEnabled(menu: SongSettingMenu): Boolean {

        val controller = SongRecController.instance
        // Read up front for every menu, so it must be non-null even for menus that do not use it.
        val recordingControlSelector = controller.recordingControlSelector!!

        when (menu) {

            SongSettingMenu.score -> {
                if ( !this.isScoreAvailable() ) {
                    return false
                }
            }
            SongSettingMenu.songMixer -> {
                if ( !this.songSetupWrapper.isSetupFinished() ) {
                    return false
                }
            }
            SongSettingMenu.styleMixer -> {
                if ( !SongUtility.isAudioBackingTypeOne() ) {
                    return false
                }
            }
            SongSettingMenu.midiEdit -> {
                if ( !recordingControlSelector.isRecording() && this.songSetupWrapper.isSetupFinished() ) {
                    if ( !ScoreCreateManager.instance.isScoreCreatable() ) { return false }
                } else {
                    return false
                }
            }
            SongSettingMenu.audioEdit -> {
                if ( recordingControlSelector.isRecording() ) {
                    return false
                } else {
                    val selectSongKind = controller.songControlSelector!!.songKind
                    if ( selectSongKind != SelectSongKind.audio ) {
                        return false
                    }
                }
            }
            else -> {
                return true
            }
        }
        return true

    }

    /**
     * Recording-controller callback; recording state affects whether the midiEdit and audioEdit
     * rows are enabled.
     */
    fun recordingStatusUpdated() {
        view ?: return

        this.updateEditAndMixerCell()
    }

    /**
     * Score availability depends only on whether the instrument connection reports a connected
     * state.
     */
    fun isScoreAvailable(): Boolean {
        val connectionState = this.instrumentConnection.getConnectionState()
        return connectionState.isConnected()
    }

    /**
     * Dismisses the song settings; sender is not read.
     */
    fun disableScore(sender: View) {

        this.dismiss(true, null)

    }

    /**
     * Uses the same condition as dualPane in viewDidLoad. It looks up the stored ordinal in the
     * current list and highlights that row; if the menu is no longer listed, nothing is selected.
     */
    fun finishedTransitionSubMenu() {

        // On tablet layouts, keep the stored menu row highlighted
        if ( !CommonUtility.isAppInBackground ) {
            val index = MediaSessionCompat.L5(parameterStorage, Pid.SONG_SETTING_MENU_INDEX, null, null, 6, null) as Int
            val menu = SongSettingMenu.values()[index]
            val row = this.songSettingMenuItems.indexOf(menu)
            if (row == -1) {
                return
            }

            this.tableView.selectRow(IndexPath(row, 0), true, UITableView.ScrollPosition.none )
        }
    }

    /**
     * Stores the enum ordinal rather than the row. For example, with items [score, songMixer], row
     * 1 stores songMixer's ordinal, which later lookups turn back into a row with indexOf.
     */
    fun saveParameterSettings(row: Int) {

        parameterManager.setValue(Pid.SONG_SETTING_MENU_INDEX, this.songSettingMenuItems[row].ordinal)

    }

    /**
     * If any visible row is a mixer or edit menu, whose enablement depends on setup, backing and
     * recording, the whole menu is rebuilt and reloaded, then the stored row is highlighted again.
     */
    fun updateEditAndMixerCell() {

        CommonUtility.runOnMain {
            if ( this.view != null ) {

                val indexPathsForVisibleRows = this.tableView.visibleCells()
                val indexPaths = mutableListOf<IndexPath>()
                for ( indexPathsForVisibleRow in indexPathsForVisibleRows ) {
                    val indexPath = this.tableView.indexPathForCell(indexPathsForVisibleRow) ?: continue
                    indexPaths.add(indexPath)
                }

                for ( indexPath in indexPaths ) {
                    val item = this.songSettingMenuItems[indexPath.row]
                    when (item) {
                        SongSettingMenu.songMixer, SongSettingMenu.styleMixer, SongSettingMenu.midiEdit, SongSettingMenu.audioEdit -> {
                            this.loadData()
                            this.tableView.reloadData()
                            this.finishedTransitionSubMenu()
                        }
                        else -> {}
                    }
                }

            }
        }

    }

    /**
     * Dismisses when the song is no longer usable. For the listed instrument types, a null current
     * song is enough; for other types, only a song that is not loaded triggers it. The dismissal
     * is posted to the main thread.
     */
    fun currentSongChanged() {

        view ?: return

        val controlSelector = SongRecController.instance.songControlSelector!!

        when (dbManagerProvider.getCurrentInstType()) {
            InstrumentType.cnp,
            InstrumentType.csp_p,
            InstrumentType.csp_295,
            InstrumentType.csp_275,
            InstrumentType.csp_255 -> {
                if (controlSelector.currentSong == null) {
                    CommonUtility.runOnMain {
                        this.dismiss(true, null)
                    }
                    return
                }
                if ( !controlSelector.isSongLoaded ) {
                    CommonUtility.runOnMain {
                        this.dismiss(true, null)
                    }
                    return
                }
            }
            else -> {
                if ( !controlSelector.isSongLoaded ) {
                    CommonUtility.runOnMain {
                        this.dismiss(true, null)
                    }
                    return
                }
            }
        }

    }

    /**
     * Gates each selection. On success the base class opens the screen and the menu ordinal is
     * stored; on refusal the row is deselected, the stored row is highlighted again, and a
     * localized message is passed to U4.
     */
    override fun didSelectRowAt(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {

        val path = indexPath as IndexPath
        val row = path.row
        when (this.songSettingMenuItems[row]) {
            SongSettingMenu.score -> {
                if ( this.isScoreAvailable() ) {
                    super.didSelectRowAt(this.tableView, path)
                    // Saving after the base call keeps the stored index matched to the screen that
                    // was just opened.
                    this.saveParameterSettings(path.row)
                } else {
                    this.tableView.deselectRow(path, true)
                    this.finishedTransitionSubMenu()
                    MediaSessionCompat.U4(this.activity as AppCompatActivity, Localize.getMessage(R.string.button_set), null, 2)
                }
            }
            SongSettingMenu.songMixer, SongSettingMenu.styleMixer -> {
                val controlSelector = SongRecController.instance.songControlSelector!!
                val selectSongKind = controlSelector.songKind
                // This branch is reached only when no song kind is selected; it shows nothing and
                // restores the previous highlight.
                if (selectSongKind == SelectSongKind.none) {
                    MediaSessionCompat.H("Song\u304c\u9078\u629e\u3055\u308c\u3066\u3044\u306a\u3044\u5834\u5408\u306f\u3053\u3053\u306b\u8fbf\u308a\u7740\u304b\u306a\u3044\u306f\u305a",
                            null, 0, 6)
                    this.tableView.deselectRow(path, true)
                    this.finishedTransitionSubMenu()
                } else if (selectSongKind.ordinal == 3) {
                    MediaSessionCompat.U4(this.activity as AppCompatActivity, Localize.getMessage(2131820748), null, 2)
                    this.tableView.deselectRow(path, true)
                    this.finishedTransitionSubMenu()
                } else {
                    if ( this.songSetupWrapper.isSetupFinished() ) {
                        super.didSelectRowAt(this.tableView, path)
                        this.saveParameterSettings(path.row)
                    } else {
                        // With setup unfinished, the message depends on whether the current song's
                        // file is available; currentSong must be non-null here.
                        if (!MediaFileManager.sharedInstance.isSongFileAvailable(controlSelector.currentSong!!) ) {
                            MediaSessionCompat.U4(this.activity as AppCompatActivity, Localize.getMessage(R.string.modal_ctrl_filename_not_found), null, 2)
                        } else {
                            MediaSessionCompat.U4(this.activity as AppCompatActivity, Localize.getMessage(R.string.error_song_not_complete), null, 2)
                        }
                        this.tableView.deselectRow(path, true)
                        this.finishedTransitionSubMenu()
                    }
                }
            }
            SongSettingMenu.midiEdit, SongSettingMenu.audioEdit -> {
                val controller = SongRecController.instance
                val controlSelector = controller.songControlSelector!!
                val recordingControlSelector = controller.recordingControlSelector!!
                if (!recordingControlSelector.isRecording()) {
                    val kindOrdinal = controlSelector.songKind.ordinal
                    // Song kinds with ordinals 1 and 2 also need finished setup and a creatable
                    // score; kind 4 is refused with its own message; any other kind goes straight
                    // to the screen.
                    if (kindOrdinal == 1 || kindOrdinal == 2) {
                        if (!this.songSetupWrapper.isSetupFinished()) {
                            if (!MediaFileManager.sharedInstance.isSongFileAvailable(controlSelector.currentSong!!) ) {
                                MediaSessionCompat.U4(this.activity as AppCompatActivity, Localize.getMessage(R.string.modal_ctrl_filename_not_found), null, 2)
                            } else {
                                MediaSessionCompat.U4(this.activity as AppCompatActivity, Localize.getMessage(R.string.error_song_not_complete), null, 2)
                            }
                            this.tableView.deselectRow(path, true)
                            this.finishedTransitionSubMenu()
                            return
                        }
                        if (!ScoreCreateManager.instance.isScoreCreatable()) {
                            MediaSessionCompat.U4(this.activity as AppCompatActivity, Localize.getMessage(R.string.modal_error_04), null, 2)
                            this.tableView.deselectRow(path, true)
                            this.finishedTransitionSubMenu()
                            return
                        }
                    } else if (kindOrdinal == 4) {
                        MediaSessionCompat.U4(this.activity as AppCompatActivity, Localize.getMessage(2131820641), null, 2)
                        this.tableView.deselectRow(path, true)
                        this.finishedTransitionSubMenu()
                        return
                    }
                    super.didSelectRowAt(this.tableView, path)
                    this.saveParameterSettings(path.row)
                } else {
                    MediaSessionCompat.U4(this.activity as AppCompatActivity, Localize.getMessage(R.string.error_audiomenu_song), null, 2)
                    this.tableView.deselectRow(path, true)
                    this.finishedTransitionSubMenu()
                }
            }
            else -> {
                // Menus without a gate pass the original arguments to the base class and store
                // their ordinal.
                super.didSelectRowAt(tableView, indexPath)
                this.saveParameterSettings(row)
            }
        }
    }

}
