/*
 * Drives the song-selection detail screen: a table of songs for the chosen category, a carousel of
 * subcategories above it, and toolbar buttons that change with the list type. Setting
 * songSelectDetailType, category1Id or category2Id reloads songs from MediaFileManager.songList
 * and pushes a copy into the table, which calls back through the tableView overloads to size,
 * build and select rows. Selecting a row plays the song, opens a PDF check or first checks the
 * network for an audio demo. For user songs, edit mode allows renaming files through the cell text
 * fields or deleting the selected rows. Song-controller delegate callbacks re-highlight the
 * current song, and viewVisible gates most UI refreshes.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.realm.Realm

import java.util.concurrent.Semaphore

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.databinding.FragmentSongSelectDetailBinding
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxResponseError
import jp.co.dalratix.smartpianist.model.global.SongType
import jp.co.dalratix.smartpianist.model.global.datatype.CategoryDataInfo
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.global.extensions.appendPath
import jp.co.dalratix.smartpianist.model.global.extensions.pathExtension
import jp.co.dalratix.smartpianist.model.instrumentdata.contents.IconIDtoAssetName
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPUserSongModel
import jp.co.dalratix.smartpianist.model.managers.categorydatainfoprovider.CategoryDataInfoProvider
import jp.co.dalratix.smartpianist.model.managers.categorydatainfoprovider.SongCategoryDataPresenter
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.PresetDataManagerProvider
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.UserSongDataManager
import jp.co.dalratix.smartpianist.networksupport.YamahaReachabilityChecker
import jp.co.dalratix.smartpianist.parametercontroller.song.pdf.PDFScoreShowChecker
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.FileNameChecker
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistAppearance
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.CarouselData
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.CarouselManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.ImageToggleButton
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.VoiceImageSize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didDeselectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISearchController
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISearchResultsUpdating
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITextField
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITextFieldDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.ViewMode
import jp.co.dalratix.smartpianist.viewcontrollers.common.select.SelectDetailFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.select.SelectTableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary.MRAudioListCell
import jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary.MRAudioListType
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport.DropboxAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.UtilitySystemDropboxController
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2

/**
 * Members such as tableView, categories, isEditing, coverFlowView and rowHeight are used here but
 * not declared in this class. The carousel, the table and the song controller all report back into
 * it through the implemented interfaces.
 */
class SongSelectDetailFragment : SelectDetailFragment<SongDataInfo>(), UISearchResultsUpdating, UITextFieldDelegate, SongControllerDelegate {
    val lifeDetector = LifeDetector("SongSelectDetailViewController")

    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * Stores the top-level category, then acts only for the presetSong, userSong and pdf list
     * types. It loads that category's subcategories into categories and then rebuilds the song
     * list.
     */
    var category1Id: String = ""
        set(value) {
            field = value
            val type = songSelectDetailType
            if (type != SongSelectDetailType.presetSong && type != SongSelectDetailType.userSong
                && type != SongSelectDetailType.pdf
            ) {
                return
            }
            PresetDataManagerProvider.createPresetDataManager()
            categories = ((CategoryDataInfoProvider.createSongCategoryProviding() as SongCategoryDataPresenter).getSongSubCategoryInfos(value))
            // Only the user-song category goes through the asynchronous file scan. The table is
            // emptied first, so no stale rows show while the scan runs.
            if (category1Id == mediaFileManager.getSongTypeName(SongType.SongType_UserSong)) {
                indicatorAnimating = true
                songs.clear()
                // The table gets a copy of songs, so every later change to songs needs another
                // reloadData to show.
                tableView?.reloadData(ArrayList(songs))
                // The completion rebuilds the list once local files are known. indicatorAnimating
                // is a plain field, so the progress overlay only follows it when
                // updateIndicatorAnimationControl runs, for example through updateDisplay.
                mediaFileManager.searchSharingFiles(false) {
                    MediaSessionCompat.e(arrayOf<Any>("Completed loading local files."), null, 0, 6)
                    updateUserSongList()
                    indicatorAnimating = false
                }
                return
            }
            updateUserSongList()
        }

    /**
     * Any new subcategory id immediately reloads songs for the current type and category1Id.
     */
    var category2Id: String = ""
        set(value) {
            field = value
            updateSongDataList()
        }

    /**
     * Backing list for the table rows; row n of the table is songs[n]. updateSongDataList replaces
     * it wholesale, and renameSong changes single entries in place.
     */
    var songs = mutableListOf<SongDataInfo>()

    /** The songs shown, in the order continuous playback plays them. */
    val continuousPlaybackList: List<SongDataInfo> get() = songs.sortedBy { MediaSessionCompat.d2(it) }

    /**
     * True only when a fragment is attached in containerPlayer and is currently visible.
     */
    val isSongPlayerVisible: Boolean get() = childFragmentManager.findFragmentById(R.id.containerPlayer)?.isVisible == true

    /**
     * Each list type reloads songs. Ordinal 1 passes an empty search text, and ordinal 3 returns
     * before updateDisplay, so the toolbar and carousel are not refreshed for it.
     */
    var songSelectDetailType = SongSelectDetailType.presetSong
        set(value) {
            field = value
            // Cases follow the declaration order of SongSelectDetailType
            when (value.ordinal) {
                0 -> updateSongDataList()
                1 -> updateSongDataList("")
                2 -> updateSongDataList()
                3 -> {
                    MediaSessionCompat.H(null, null, 0, 7)
                    return
                }
                4 -> updateSongDataList()
                5 -> updateSongDataList()
                6 -> updateSongDataList()
                else -> {}
            }
            updateDisplay()
        }

    /**
     * Shared source of song lists, favorites, deletions, existence checks and the sharing-file
     * scan used throughout this screen.
     */
    val mediaFileManager = MediaFileManager.sharedInstance
    /**
     * One controller per screen; viewDidLoad sets its return callback, and startDropboxAuthorize
     * uses it to start account linking.
     */
    val dropboxController = UtilitySystemDropboxController()

    /**
     * Read by updateIndicatorAnimationControl to decide whether the progress overlay is shown or
     * dismissed.
     */
    var indicatorAnimating = false

    /** True while the screen is shown, from viewDidLoad until it goes. */
    var viewVisible = false
        set(value) {
            field = value
            // Every change re-applies the progress overlay state, so it is synced both when the
            // screen loads and when it unloads.
            updateIndicatorAnimationControl()
        }

    /**
     * The text field currently renaming a song. The clear button empties it, and it is reset to
     * null when renaming ends.
     */
    var activeTextField: UITextField? = null
    /**
     * Holds the previously active field when editing moves to another one. clearRenameState
     * restores this field before the active one.
     */
    var pendingTextField: UITextField? = null

    /**
     * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSongSelectDetailBinding
    /**
     * Collects the PDF-version check subscriptions started from row selection.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Ignored while the fragment has no context, so callbacks arriving after detach do not touch
     * the views.
     */
    fun songDataUpdated() {
        context ?: return
        currentSongChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        // The layout is inflated without attaching to the parent; binding must be set here before
        // viewDidLoad reads it.
        val rootView = inflater.inflate(2131493015, group, false)
        binding = FragmentSongSelectDetailBinding.bind(rootView)
        return rootView
    }

    override fun viewDidLayoutSubviews() {
        super.viewDidLayoutSubviews()
    }

    override fun viewDidLoad() {
        // Set first so that updateDisplay and the button updates, which return early while
        // invisible, take effect from now on.
        viewVisible = true
        dropboxController.backFromDropboxCallback = { SmartPianistAppearance() }
        val ex = binding.carouselLayout
        styleCarousel(ex)

        // Carousel items follow the order of categories, so a carousel index is also a categories
        // index, which onIndexPathSelected relies on.
        val categoryData = categories.map { category ->
            val image = getCategoryDrawable(category)!!
            val title = MediaSessionCompat.d2(category)
            CarouselData(image, title)
        }
        coverFlowView = (CarouselManager(binding.listHorizontal, categoryData, binding.carouselLayout, this))

        // Builds the table over the songs loaded so far, which may still be empty until a reload
        // arrives.
        initializeTableView()

        // The clear icon is tinted with a color state list so it follows the state of the button.
        // It is attached to a text field as its rightView in shouldBeginEditing.
        val drawable = ContextCompat.getDrawable(context!!, 2131165995)!!
        drawable.setTintList(resources.getColorStateList(2131034867, null))
        drawable.setTintMode(PorterDuff.Mode.SRC_IN)
        clearButton.setImageDrawable(drawable)
        clearButton.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // Clears only the field currently being edited; it does nothing when no rename is active.
        clearButton.setOnClickListener { activeTextField?.setText("") }
        // Registers for song start, end and selection callbacks; viewDidUnload removes the same
        // registration, so the two calls must stay paired.
        SongRecController.instance.songControlSelector!!.addDelegate(this)
    }

    override fun viewDidUnload() {
        SongRecController.instance.songControlSelector!!.removeDelegate(this)
        // Going invisible makes later updateDisplay and updateNavigationButtonEnable calls return
        // without touching views.
        viewVisible = false
    }

    override fun viewWillAppear(animated: Boolean) {
        super.viewWillAppear(animated)
        SmartPianistAppearance()
        updateDisplay()

        val o = NotificationCenter.shared
        // Observers are added on every appearance and all of them are removed in
        // viewWillDisappear, which keeps them from piling up. A Dropbox access-complete
        // notification reloads the list.
        o.addObserverFor(this, { _: Bundle ->
            dropBoxAccessCompleteNotification()
        }, "DropBoxAccessComplete")

        o.addObserverFor(this, { _: Bundle -> }, "hoge")
        o.addObserverFor(this, { _: Bundle -> }, "fuga")
    }

    override fun viewWillDisappear(animated: Boolean) {
        // Leaving the screen ends edit mode, which also restores any cell that is half renamed.
        changeEditMode(false)
        NotificationCenter.shared.removeObserver(this)
    }

    /**
     * Finds the row of the controller's current song by id. Example: with song ids [a, b, c] and
     * current song b, the result is IndexPath(1, 0). It returns null when nothing is playing or
     * the song is not in this list.
     */
    fun currentItemIndexPath(): IndexPath? {
        val selector = SongRecController.instance.songControlSelector!!
        val song = selector.currentSong ?: return null
        val index = songs.indexOfFirst { it.id == song.id }
        if (index == -1) {
            return null
        }
        return IndexPath(index, 0)
    }

    /**
     * A carousel tap picks categories[row] as the subcategory; the setter already reloads songs
     * before the explicit reload below.
     */
    override fun onIndexPathSelected(indexPath: IndexPath) {
        category2Id = categories[indexPath.row].id

        updateSongDataList()

        // The table is rebuilt over the new songs, and the current song is re-highlighted. When no
        // row ends up selected, the table scrolls to the top.
        initializeTableView()
        updateCellsSelected()
        if (tableView!!.indexPathForSelectedRow() == null) {
            tableView!!.scrollToRow(IndexPath(0, 0), UITableView.ScrollPosition.top, true)
        }
    }

    /**
     * Reports the carousel position of category2Id. An unknown id falls back to the first
     * category, and that write to category2Id also reloads songs. With no categories the result is
     * null.
     */
    fun currentCategoryIndexPath(): IndexPath? {
        val index = categories.indexOfFirst { it.id == category2Id }
        if (index == -1) {
            val id = categories.firstOrNull()?.id ?: return null
            category2Id = id
            return IndexPath(0, 0)
        }
        return IndexPath(index, 0)
    }

    // The table calls the "At" names, which SelectDetailFragment answers itself; they hand on to this screen's own.
    override fun cellForRowAt(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell = tableView(tableView, indexPath)
    override fun heightForRowAt(tableView: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float = tableView(tableView, indexPath)
    override fun didSelectRowAt(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) = tableView(tableView, indexPath)
    override fun didDeselectRowAt(tableView: UITableView<*>, indexPath: IndexPath_didDeselectRowAt) = tableView(tableView, indexPath)

    /**
     * Row heights: 0 when the list is empty, 54 for device-audio rows and rowHeight for all other
     * rows. The cast needs the passed index to be an IndexPath at runtime, or it throws
     * ClassCastException.
     */
    override fun tableView(view: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float {
        if (songs.isEmpty()) {
            return 0f
        }
        val song = songs[(indexPath as IndexPath).row]
        return when (song.songType) {
            SongType2.deviceAudio -> {
                54f
            }
            else -> {
                rowHeight
            }
        }
    }

    /**
     * Switches a title cell into rename layout. The text field gets the plain title, is vertically
     * centered with 8dp top and bottom padding, the keyboard is shown and the subtitle is hidden.
     * The return value lets editing begin only while the table is in edit mode.
     */
    override fun shouldBeginEditing(textField: UITextField): Boolean {
        // Keeps the previous field so that clearRenameState can restore its cell later.
        activeTextField?.let { pendingTextField = it }
        // Format song title
        val titleCell = findCell(textField)
        if (titleCell != null) {
            val indexPath = tableView!!.indexPathForCell(titleCell)!!
            val song = songs[indexPath.row]
            titleCell.textField?.setText(MediaSessionCompat.d2(song))
            titleCell.textField?.gravity = Gravity.CENTER or Gravity.START
            val margin = Math.round(CommonUI.dpToPx(context!!, 8f))
            titleCell.textField?.setPadding(0, margin, 0, margin)
            CommonUI.showIMM(context!!)
            titleCell.subtitleLabel?.setText("")
            titleCell.subtitleLabel?.visibility = View.GONE
        }

        activeTextField = textField
        // The clear button shows inside the field only while it is being edited.
        textField.rightView = clearButton
        activeTextField?.rightViewMode = ViewMode.whileEditing

        tableView!!.indexPathForCell(tableView!!.visibleCells().filter { (it as SelectTableViewCell).textField === textField }[0])

        return isEditing
    }

    /**
     * Runs on the UI thread and does nothing when the mode would not change. Entering edit mode
     * deselects the playing row, so that multi-selection starts empty. Leaving it first restores
     * any rename in progress.
     */
    fun changeEditMode(n: Boolean) {
        CommonUtility.runOnUiThread {
            if (n) {
                if (isEditing) {
                    return@runOnUiThread
                }
                val a = tableView!!.indexPathForSelectedRow()
                if (a != null) {
                    tableView!!.deselectRow(a, false)
                }
            } else {
                if (!isEditing) {
                    return@runOnUiThread
                }
                clearRenameState()
            }
            isEditing = n
            // The table's editing flag is changed between beginUpdates and endUpdates so the
            // switch happens as one table update.
            tableView!!.beginUpdates()
            val table = tableView!!
            table.isEditing = n
            table.endUpdates()
            // After leaving edit mode, the current song's row is highlighted again and the buttons
            // switch to their normal set.
            if (!isEditing) {
                updateCellsSelected()
            }
            updateButtons()
        }
    }

    /**
     * Only preset and SongType_BralaNo categories look up an icon by iconID in socIconResIds. All
     * other categories, and any icon id without a mapping, get the default drawable.
     * requireContext throws if the fragment is detached.
     */
    fun getCategoryDrawable(categoryInfo: CategoryDataInfo): Drawable? {
        val songType = categoryInfo.songType
        if (songType != SongType.SongType_PresetSong && songType != SongType.SongType_BralaNo) {
            return ContextCompat.getDrawable(requireContext(), 2131165561)
        }
        val iconId = categoryInfo.iconID
        val drawable = IconIDtoAssetName.socIconResIds[iconId]?.let {
            ContextCompat.getDrawable(SmartPianistApplication.getInstance().applicationContext, it)
        }

        return drawable ?: ContextCompat.getDrawable(requireContext(), 2131165561)
    }

    /**
     * Deselecting a row can leave no selection, which disables the edit and delete buttons.
     */
    override fun tableView(view: UITableView<*>, indexPath: IndexPath_didDeselectRowAt) {
        updateNavigationButtonEnable()
    }

    /**
     * Matches by identity among visible cells only, so a field whose cell has scrolled off, or a
     * null field, gives null.
     */
    fun findCell(field: UITextField?): SelectTableViewCell? {
        field ?: return null
        return tableView!!.visibleCells().firstOrNull { (it as SelectTableViewCell).textField === field } as SelectTableViewCell?
    }

    /**
     * A search bar without text is ignored; otherwise songs are reloaded filtered by the typed
     * text.
     */
    override fun updateSearchResults(searchController: UISearchController) {
        val text = searchController.searchBar?.getText() ?: return

        updateSongDataList(text)
    }

    /**
     * Created on first use and needs a context at that moment, since context!! throws if the
     * fragment is detached.
     */
    val clearButton by lazy {
        ImageView(context!!)
    }

    fun initializeTableView() {
        // A new table wraps the vertical list each time and receives a copy of the current songs.
        val table = UITableView<SongDataInfo>(binding.listVertical, this, this, null, ArrayList(songs))
        tableView = table

        // The type provider reads the live songs. Device-audio rows use cell type 2 and every
        // other row, including a row of an empty list, uses type 1.
        table.setCellTypeProvider { indexPath: IndexPath ->
            if (songs.isNotEmpty() && songs[indexPath.row].songType == SongType2.deviceAudio) {
                2
            } else {
                1
            }
        }

        // Edit mode needs multiple selection, because the delete button removes every selected
        // row.
        tableView!!.allowsMultipleSelectionDuringEditing = true
        // Type 0 is registered as an empty placeholder view.
        tableView!!.register(0) { parent: ViewGroup -> UITableViewCell(View(parent.context)) }
        tableView!!.register(1, SelectSongCellFactory)
        tableView!!.register(2, AudioSongCellFactory)
    }

    /**
     * Flips the favorite flag in memory, updates the button, then stores the flag by song id and
     * type. The indexPath is the one captured when the cell was bound, so it must still point at
     * the same song.
     */
    fun toggleFavorite(button: ImageToggleButton, indexPath: IndexPath) {
        songs[indexPath.row].isFavorite =
            !songs[indexPath.row].isFavorite
        val song = songs[indexPath.row]
        button.setOnOff(song.isFavorite)
        mediaFileManager.setFavorite(
            song.id,
            song.songType,
            song.isFavorite
        )
    }

    /**
     * Refreshes the display on play or stop. For user songs, playback starting while in edit mode
     * ends edit mode.
     */
    fun songControlStatusChanged() {
        context ?: return
        updateDisplay()
        if (songSelectDetailType == SongSelectDetailType.userSong) {
            if (SongRecController.instance.songControlSelector!!.isPlaying && isEditing) {
                changeEditMode(false)
            }
        }
    }

    override fun onSongStarted() = songControlStatusChanged()

    override fun onSongEnded() = songControlStatusChanged()

    /** The current song changed: its row is selected and the buttons follow it. */
    fun currentSongChanged() = onSongSelected()

    /**
     * Skipped after detach; otherwise the current song's row and the buttons are refreshed on the
     * UI thread.
     */
    override fun onSongSelected() {
        context ?: return
        CommonUtility.runOnUiThread {
            updateCellsSelected()
            updateNavigationButtonEnable()
        }
    }

    /**
     * Restores one cell per call, the pending field's cell if there is one, otherwise the active
     * field's cell. The title goes back to bottom gravity with no padding and the subtitle is
     * shown again. If that cell is not visible, nothing changes and both references stay.
     */
    fun clearRenameState() {
        CommonUtility.runOnUiThread {
            (pendingTextField ?: activeTextField)?.let { field ->
                val titleCell = findCell(field)
                val indexPath = titleCell?.let { tableView!!.indexPathForCell(it) }
                indexPath?.let {
                    if (songs.isNotEmpty()) {
                        val song = songs[it.row]
                        titleCell.textField?.setText(MediaSessionCompat.d2(song))
                        titleCell.textField?.gravity = Gravity.BOTTOM or Gravity.START
                        titleCell.textField?.setPadding(0, 0, 0, 0)
                        titleCell.subtitleLabel?.visibility = View.VISIBLE
                        val subTitle = SongUtility.subTitleText(song)
                        titleCell.subtitleLabel?.setText(subTitle)
                    }
                    MediaSessionCompat.Z3(field)

                    // Only references that point at the restored field are cleared, so a newer
                    // active field stays active.
                    if (activeTextField === field) {
                        activeTextField = null
                    }
                    if (pendingTextField === field) {
                        pendingTextField = null
                    }
                }
            }
        }
    }

    /**
     * Taps are ignored while recording. Outside edit mode a tap plays or opens the song; in edit
     * mode it only updates the rename state and the buttons.
     */
    override fun tableView(view: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        val controller = SongRecController.instance
        val recordingSelector = controller.recordingControlSelector!!
        if (recordingSelector.currentStatus() == SongControlStatus.recording) {
            return
        }
        if (!isEditing) {
            val selector = controller.songControlSelector!!
            val songInfo = songs[(indexPath as IndexPath).row]

            // PDF rows lock interaction and show progress until the version check finishes. Both
            // the success and error paths unlock the UI again. The ShowPDF event selects the song;
            // other events go to SelectedBralaNoShowEvent.
            if (songInfo.songType == SongType2.pdf) {
                InteractionLockManager.shared.lock()
                ProgressManager.shared.show()
                val subscribe = PDFScoreShowChecker().downloadAndComparePDFVersion().subscribeBy(
                    onError = {
                        InteractionLockManager.shared.unlock()
                        ProgressManager.shared.dismiss()
                    },
                    onSuccess = { event ->
                        InteractionLockManager.shared.unlock()
                        ProgressManager.shared.dismiss()
                        if (event == PDFScoreShowChecker.PdfScoreShowEvent.ShowPDF) {
                            showPDF(songInfo)
                        }
                        else SelectedBralaNoShowEvent(this, songInfo)(event)
                    })
                subscribe.addTo(compositeDisposable)
            } else {
                // The handler plays the chosen song and receives a flag; songs other than audio
                // demos call it with true at once.
                val handler: (Boolean) -> Unit = TableViewSelectAction(view, indexPath, selector, songInfo, this)
                // Starts with no permits, so acquire waits until the reachability callback calls
                // release.
                val semaphore = Semaphore(0)
                if (songInfo.id.startsWith("AudioDemo-")) {
                    // Audio demos are downloaded first, so the network has to be reachable
                    CustomThread("DLAudioDemo") {
                        var reachable = false
                        YamahaReachabilityChecker.checkForHomepage { result: Boolean ->
                            reachable = result
                            semaphore.release()
                        }
                        // Blocks inside the CustomThread body until the reachability result is
                        // stored. The same semaphore is then handed to the download callback.
                        semaphore.acquire()
                        if (reachable) {
                            DownloadAudioDemoCallback(this@SongSelectDetailFragment, handler, semaphore)()
                        } else {
                            // When the network cannot be reached, no download starts and a warning
                            // is shown instead.
                            showWarningDownload()
                        }
                    }.start()
                } else {
                    handler(true)
                }
            }
            return
        }
        clearRenameState()
        updateNavigationButtonEnable()
    }

    /**
     * Always returns true. Without text or a visible cell it does nothing. An invalid name shows a
     * message, and closing it restores the cell. An unchanged name just ends editing. A name that
     * is free renames at once.
     */
    override fun shouldReturn(textField: UITextField): Boolean {
        val input = textField.text?.toString() ?: return true
        val titleCell = findCell(textField) ?: return true
        val indexPath = tableView!!.indexPathForCell(titleCell)
        if (indexPath != null && indexPath.row <= songs.size) {
            val song = songs[indexPath.row]

            val result = FileNameChecker.validateFileName(input)
            if (!result.isValid()) {
                (activity as? AppCompatActivity)?.let { activity ->
                    MediaSessionCompat.T4(activity, Localize.getMessage(result.messageResId), {
                        clearRenameState()
                    })
                }
            } else {
                val currentTitle: String = MediaSessionCompat.d2(song)
                if (currentTitle != input) {
                    // The name is taken when a file of the same song type with the new title and
                    // the old extension already exists.
                    if (mediaFileManager.songFileExists(
                            song.songType,
                            input,
                            song.fileName.pathExtension
                        )
                    ) {
                        val curSong =
                            SongRecController.instance.songControlSelector!!.currentSong
                        // Overwriting is offered through a confirm dialog, unless the existing
                        // name belongs to the song now selected in the controller with the same
                        // type. In that case only a message is shown and no rename happens.
                        if (curSong == null || input != MediaSessionCompat.d2(curSong) || song.songType != curSong.songType) {
                            (activity as? AppCompatActivity)?.let { activity ->
                                MediaSessionCompat.R4(
                                    activity,
                                    Localize.getMessage(2131820622),
                                    Localize.getMessage(2131821594),
                                    null,
                                    { renameSong(titleCell, song, indexPath.row, input, textField) },
                                    null,
                                    20
                                )
                            }
                        } else {
                            (activity as? AppCompatActivity)?.let { activity ->
                                MediaSessionCompat.U4(activity, Localize.getMessage(2131820608), null, 2)
                            }
                        }
                    } else {
                        renameSong(titleCell, song, indexPath.row, input, textField)
                    }
                } else {
                    clearTextField(textField)
                }
            }
        }
        return true
    }

    /**
     * When the title is unchanged the file work is skipped, but the row is still refreshed.
     * Example: old file name "Etude.mid" and title "Study" give the new file name "Study.mid",
     * keeping the old extension.
     */
    fun renameSong(cell: SelectTableViewCell, song: SongDataInfo, row: Int, title: String, textField: UITextField) {
        val manager = mediaFileManager
        if (MediaSessionCompat.d2(song) != title) {
            val oldFileName = song.fileName
            val newFileName = title + "." + oldFileName.pathExtension
            val userSongDataManager = UserSongDataManager()
            // A song already stored under the new file name gets replaced
            val existingSong = Realm.getDefaultInstance().use { realm ->
                val model = realm.where(CNPUserSongModel::class.java).equalTo("fileName", newFileName).findFirst()
                if (model == null) null else userSongDataManager.toSongDataInfo(model)
            }
            if (existingSong != null) {
                manager.deleteSong(existingSong)
            }
            val directory = manager.getSongDirectory(song.isProtect)
            val oldPath = directory.appendPath(oldFileName)
            val newPath = directory.appendPath(newFileName)
            val fileManager = MediaFileManager.fileManager
            // Any file still at the target path is removed so that the move can take its place; a
            // failure ends the rename with an exception.
            if (fileManager.fileExists(newPath)) {
                try {
                    fileManager.removeItem(newPath)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    MediaSessionCompat.D0(null, null, 0, 7)
                    throw NullPointerException()
                }
            }
            try {
                // A failed move also ends the rename with an exception, and the database is then
                // left as it was.
                fileManager.moveItem(oldPath, newPath)
            } catch (e: Throwable) {
                e.printStackTrace()
                MediaSessionCompat.D0(null, null, 0, 7)
                throw NullPointerException()
            }
            val songID = song.id
            // The database record found by song id gets the new file name, with its own extension,
            // and the new title inside a transaction.
            Realm.getDefaultInstance().use { realm ->
                val model = realm.where(CNPUserSongModel::class.java).equalTo("id", songID).findFirst()
                if (model != null) {
                    val extension = model.fileName.pathExtension
                    Realm.getDefaultInstance().use { transactionRealm ->
                        transactionRealm.executeTransaction { model.fileName = "$title.$extension"; model.title = title }
                    }
                }
            }
        }
        // Re-reads the song by id and replaces the entry at the same row, so the table shows the
        // new title and subtitle.
        val renamedSong = mediaFileManager.findSongDataInfo(song.id)
        val list = songs
        list[row] = renamedSong!!
        cell.textField?.setText(MediaSessionCompat.d2(renamedSong))
        cell.subtitleLabel?.setText(SongUtility.subTitleText(renamedSong))
        val selector = SongRecController.instance.songControlSelector!!
        // When the renamed song is the current song, the controller gets the new data and notifies
        // its listeners.
        if (song.id == selector.currentSong?.id) {
            selector.updateCurrentSong(renamedSong)
            selector.notifyCurrentSongChanged()
        }
        // The rescan and reload run first; the text field is cleared only in the completion.
        updateListWithSearchSharingFiles { clearTextField(textField) }
    }

    /**
     * Drops the field's references and leaves edit mode as a whole.
     */
    fun clearTextField(field: UITextField) {
        MediaSessionCompat.Z3(field)

        if (activeTextField === field) {
            activeTextField = null
        }
        if (pendingTextField === field) {
            pendingTextField = null
        }
        changeEditMode(false)
    }

    /**
     * Editing may always end, and any cell being renamed is restored first.
     */
    override fun shouldEndEditing(textField: UITextField): Boolean {
        clearRenameState()
        return true
    }

    /**
     * Does nothing while invisible. The carousel shows only for the presetSong, userSong and pdf
     * types with more than one category; for example, one category hides it.
     */
    fun updateDisplay() {
        CommonUtility.runOnUiThread {
            if (!viewVisible) {
                return@runOnUiThread
            }
            setCoverFlowVisible(
                (songSelectDetailType == SongSelectDetailType.presetSong ||
                        songSelectDetailType == SongSelectDetailType.userSong ||
                        songSelectDetailType == SongSelectDetailType.pdf) && categories.size > 1
            )
            updateButtons()
            updateIndicatorAnimationControl()
        }
    }

    fun updateNavigationButtonEnable() {
        CommonUtility.runOnUiThread {
            // Applies only to the userSong list type showing the user-song category.
            if (!viewVisible
                || songSelectDetailType != SongSelectDetailType.userSong
                || category1Id != mediaFileManager.getSongTypeName(SongType.SongType_UserSong)
            ) {
                return@runOnUiThread
            }

            if (isEditing) {
                // In edit mode, edit and delete are enabled only while at least one row is
                // selected.
                val en = (tableView!!.indexPathsForSelectedRows() != null)
                binding.view2.findViewById<ImageView>(R.id.edit_button_image_view).isEnabled = en
                binding.view2.findViewById<ImageView>(R.id.delete_button_image_view).isEnabled = en
            } else {
                // Outside edit mode, the button that enters edit mode is disabled while a song
                // plays.
                val en = !SongRecController.instance.songControlSelector!!.isPlaying
                binding.view2.findViewById<TextView>(R.id.select_cancel_button_text_view).isEnabled = en
            }
        }
    }

    /**
     * The userSong type uses the view2 toolbar and every other type uses view1. Listeners are set
     * again on each call, so they follow the current mode.
     */
    fun updateButtons() {
        if (songSelectDetailType == SongSelectDetailType.userSong) {
            binding.view1.visibility = View.GONE
            binding.view2.visibility = View.VISIBLE
            // Edit-mode set: rename and delete are shown and the add and select controls are
            // hidden. The text button then leaves edit mode.
            if (isEditing) {
                binding.view2.findViewById<ImageView>(R.id.edit_button_image_view).visibility = View.VISIBLE
                binding.view2.findViewById<ImageView>(R.id.edit_button_image_view).setOnClickListener {
                    // Starts renaming the selected song
                    val table = tableView!!
                    val selected = table.indexPathForSelectedRow() ?: return@setOnClickListener
                    // Focuses the text field of the visible cell at the selected row. If that row
                    // is off-screen, nothing happens.
                    val cell = table.visibleCells().firstOrNull { table.indexPathForCell(it)?.row == selected.row } as SelectTableViewCell?
                    cell?.textField?.requestFocus()
                }
                binding.view2.findViewById<ImageView>(2131296281).visibility = View.GONE
                binding.view2.findViewById<TextView>(R.id.select_cancel_button_text_view).visibility = View.GONE
                binding.view2.findViewById<ImageView>(R.id.delete_button_image_view).visibility = View.VISIBLE
                binding.view2.findViewById<ImageView>(R.id.delete_button_image_view).setOnClickListener {
                    // Deletes each selected row's song by its position in songs, then leaves edit
                    // mode and reloads the user songs.
                    val selectedRows = tableView!!.indexPathsForSelectedRows() ?: return@setOnClickListener
                    for (selected in selectedRows) {
                        mediaFileManager.deleteSong(songs[selected.row])
                    }
                    changeEditMode(false)
                    updateUserSongList()
                }
                binding.view2.findViewById<ImageView>(2131296285).visibility = View.GONE
                binding.view2.findViewById<TextView>(2131296283).setOnClickListener { changeEditMode(false) }
            } else {
                binding.view2.findViewById<ImageView>(R.id.edit_button_image_view).visibility = View.GONE
                binding.view2.findViewById<ImageView>(2131296281).visibility = View.VISIBLE
                binding.view2.findViewById<ImageView>(2131296281).setOnClickListener { startDropboxAuthorize() }
                binding.view2.findViewById<TextView>(R.id.select_cancel_button_text_view).visibility = View.VISIBLE
                binding.view2.findViewById<TextView>(R.id.select_cancel_button_text_view).setText(Localize.getMessage(2131821284))
                binding.view2.findViewById<TextView>(R.id.select_cancel_button_text_view).setOnClickListener { changeEditMode(true) }
                binding.view2.findViewById<ImageView>(R.id.delete_button_image_view).visibility = View.GONE
                binding.view2.findViewById<ImageView>(2131296285).visibility = View.VISIBLE
                binding.view2.findViewById<ImageView>(2131296285).setOnClickListener { updateListWithSearchSharingFiles { } }
                binding.view2.findViewById<TextView>(2131296283).setOnClickListener { activity?.onBackPressed() }
            }
            binding.view2.findViewById<TextView>(2131296283).setText(Localize.getMessage(2131821259))
            binding.view2.findViewById<TextView>(2131296286).setText(Localize.getMessage(2131821890))
            // The back button is hidden while the app is in the background.
            if (!CommonUtility.isAppInBackground) {
                binding.view2.findViewById<ImageView>(2131296282).setOnClickListener { activity?.onBackPressed() }
            } else {
                binding.view2.findViewById<ImageView>(2131296282).visibility = View.GONE
            }
            updateNavigationButtonEnable()
            updatePlayerContainerView()
        } else {
            binding.view1.visibility = View.VISIBLE
            binding.view2.visibility = View.GONE
            // The search type hides view1 as well, so no toolbar is shown.
            if (songSelectDetailType == SongSelectDetailType.search) {
                binding.view1.visibility = View.GONE
            }
            binding.view1.findViewById<TextView>(com.azoft.carousellayoutmanager.R.id.title)?.setText(titleText)
            binding.view1.findViewById<TextView>(2131296706)?.setOnClickListener { activity?.onBackPressed() }
            binding.view1.findViewById<ImageView>(2131297437)?.setOnClickListener {
                // Switching to the search type goes through the setter, which reloads songs and
                // refreshes the display.
                songSelectDetailType = SongSelectDetailType.search
            }
            if (!CommonUtility.isAppInBackground) {
                binding.view1.findViewById<ImageView>(2131296447)?.setOnClickListener { activity?.onBackPressed() }
            } else {
                binding.view1.findViewById<ImageView>(2131296447)?.visibility = View.GONE
            }
            binding.view1.findViewById<TextView>(2131296706)?.setText(Localize.getMessage(2131821259))
        }
    }

    /**
     * Re-lays out the user-song toolbar on the UI thread.
     */
    fun updatePlayerContainerView() {
        CommonUtility.runOnUiThread {
            binding.view2.requestLayout()
        }
    }

    fun updateIndicatorAnimationControl() {
        CommonUtility.runOnUiThread {
            if (indicatorAnimating) {
                ProgressManager.shared.show()
            } else {
                ProgressManager.shared.dismiss()
            }
        }
    }

    /**
     * Only the visible cell of the current song is marked selected, and all other visible cells
     * are unmarked. Without a table it does nothing.
     */
    fun updateCellsSelected() {
        CommonUtility.runOnUiThread {
            val table = tableView ?: return@runOnUiThread
            val current = currentItemIndexPath()
            for (cell in table.visibleCells()) {
                cell.isSelected = current != null && table.indexPathForCell(cell)?.row == current.row
            }
        }
    }

    /**
     * Replaces songs for the current type, both categories and the search text, then reloads the
     * table from a copy. It scrolls to the top only when there is a first row.
     */
    fun updateSongDataList(searchText: String? = null, scrollToTop: Boolean = true) {
        CommonUtility.runOnUiThread {
            songs = mediaFileManager.songList(songSelectDetailType, category1Id, category2Id, searchText).toMutableList()
            tableView?.reloadData(ArrayList(songs))
            if (scrollToTop && songs.isNotEmpty()) {
                tableView?.scrollToRow(IndexPath(0, 0), UITableView.ScrollPosition.top, false)
            }
            updateCellsSelected()
            updateNavigationButtonEnable()
        }
    }

    /**
     * Reloads and refreshes the display. For user songs it then queues the handover to continuous
     * playback.
     */
    fun updateUserSongList() {
        CommonUtility.runOnUiThread {
            updateSongDataList()
            updateDisplay()
            // The user songs shown are handed on to continuous playback, once the list is on the
            // screen (the song list may load before the view is made).
            if (songSelectDetailType == SongSelectDetailType.userSong && tableView != null) CommonUtility.runOnUiThread(UpdateContinuousPlaybackPlayListAction(this))
        }
    }

    /**
     * The scan starts from a new CustomThread. The completion is queued on the UI thread after the
     * list update has been requested.
     */
    fun updateListWithSearchSharingFiles(completion: () -> Unit) {
        CustomThread("updateListWithShare") {
            mediaFileManager.searchSharingFiles(false) {
                updateUserSongList()
                CommonUtility.runOnUiThread(completion)
            }
        }.start()
    }

    /**
     * Reloads songs on the UI thread once Dropbox access finishes.
     */
    fun dropBoxAccessCompleteNotification() {
        CommonUtility.runOnUiThread {
            updateSongDataList()
        }
    }

    fun startDropboxAuthorize() {
        // The cast throws if the host is not an AppCompatActivity; the result of authorization
        // goes to AddButtonTapHandler.
        val activity = activity as AppCompatActivity
        dropboxController.startAuthorize(activity, AddButtonTapHandler(this))
    }

    /** Dropbox can be used once its account is linked. */
    val availabilityChecker get() = dropboxController

    /**
     * Shows the Dropbox authorization error alert.
     */
    fun showNotAvailableAlert() = DropboxAlertManager.shared.showDropboxAlert(DropboxResponseError.authorize)

    fun showPDF(song: SongDataInfo) {
        // Selects the PDF song in the controller and re-highlights its row when the selection
        // completes.
        SongRecController.instance.songControlSelector!!.selectSong(song, true, false) { updateCellsSelected() }
    }

    /**
     * Warning shown when an audio demo cannot be downloaded; its OK button only closes it.
     */
    fun showWarningDownload() {
        AlertWindowPresenter.showAlert(
            Localize.getMessage(2131821909),
            Localize.getMessage(2131820659) + "\n" + Localize.getMessage(2131820599),
            false,
            Localize.getMessage(2131821579),
            okCallback = { }
        )
    }

    /**
     * An empty list yields a blank placeholder cell. Otherwise the cell layout depends on the
     * SongType2 ordinal, and an ordinal outside 0 to 7 throws.
     */
    override fun tableView(view: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        if (songs.isEmpty()) {
            return UITableViewCell(View(context!!))
        }
        val row = songs[indexPath.row]

        // Cases follow the declaration order of SongType2
        when (row.songType.ordinal) {
            0, 1, 2, 3 -> {
                val cell = view.dequeueReusableCell(
                    "songSelectCell", indexPath
                ) as SelectTableViewCell
                styleCell(cell)
                val editing = this.isEditing
                // Edit mode uses a separate selected-row color so that multi-selection stands out.
                cell.selectedBackgroundColor = if (editing) {
                    AppColor.editingSelectedCell
                } else {
                    AppColor.selectedCell
                }
                cell.textField?.let { MediaSessionCompat.E4(it, editing) }
                cell.textField?.delegate = this

                // In edit mode the title sits in the text field, ready for rename; otherwise the
                // plain label shows and the field is hidden.
                if (this.isEditing) {
                    cell.titleLabel?.visibility = View.GONE
                    cell.textField?.visibility = View.VISIBLE

                    cell.textField?.setTextColor(UIColor.white)
                    cell.textField?.setText(MediaSessionCompat.d2(row))
                } else {
                    cell.titleLabel?.visibility = View.VISIBLE
                    cell.textField?.visibility = View.GONE

                    cell.titleLabel?.setText(MediaSessionCompat.d2(row))
                }
                val subTitle = SongUtility.subTitleText(row)
                cell.subtitleLabel?.setText(subTitle)
                cell.thumbnailView?.setImageDrawable(SongUtility.getSongTypeIcon(row.songType))
                cell.cellBackgroundColor = UIColor.clear
                cell.favoriteButton.setOnOff(row.isFavorite)
                // The favorite toggle uses the indexPath this cell was bound with.
                cell.onFavoriteButtonClick = { button -> toggleFavorite(button, indexPath) }
                return cell
            }
            4 -> {
                // Rows with music info are shown as library songs; all others are shown as
                // recorded files.
                val listType = if (row.musicInfo != null) {
                    MRAudioListType.musicLibrarySongs
                } else {
                    MRAudioListType.recordedFiles
                }

                val cell = view.dequeueReusableCell(
                    "songSelectCellAudio", indexPath
                ) as MRAudioListCell
                cell.setListType(listType)
                // Only device-audio rows get the favorite handler, artwork, artist, album,
                // duration and format details.
                if (row.songType == SongType2.deviceAudio) {
                    cell.clickHandler = { toggleFavorite(cell.favoriteButton, indexPath) }
                    val musicInfo = row.musicInfo
                    if (musicInfo != null) {
                        cell.setArtworkWithMediaItem(musicInfo)
                        // A missing song name is shown as a single space.
                        cell.titleLabel.setText(musicInfo.songName ?: " ")
                        cell.setArtistAndAlbum(musicInfo.artistName, musicInfo.albumName)
                        cell.favoriteButton.setOnOff(row.isFavorite)
                        cell.setDuration(MRAudioListCell.duration(musicInfo))
                        val bitLateAndSampleRate = MRAudioListCell.audioFormat(musicInfo).description()
                        cell.formatLabel.setText(bitLateAndSampleRate)
                    }
                }
                return cell
            }
            5, 7 -> {
                val cell = view.dequeueReusableCell(
                    "songSelectCell", indexPath
                ) as SelectTableViewCell
                styleCell(cell)
                cell.textField?.visibility = View.GONE
                cell.titleLabel?.visibility = View.VISIBLE
                cell.titleLabel?.setText(MediaSessionCompat.d2(row))
                val subTitle = SongUtility.subTitleText(row)
                cell.subtitleLabel?.setText(subTitle)
                cell.favoriteButton.setOnOff(row.isFavorite)
                // One specific icon id takes its thumbnail from a small voice image, scaled to
                // fill, on the voice icon background. If that image is missing, the thumbnail is
                // left as it was.
                if (row.iconID == "S015") {
                    val drawable = ImageManager.getVoiceImage(
                        VoiceImageSize.small,
                        "T542"
                    )
                    if (drawable != null) {
                        cell.thumbnailView?.setImageDrawable(drawable)
                        cell.thumbnailView?.setBackgroundColor(AppColor.voiceIconBackground)
                        cell.thumbnailView?.scaleType = ImageView.ScaleType.FIT_XY
                    }
                } else {
                    // Other rows use the icon for their iconID and fall back to the default
                    // drawable when there is none.
                    cell.thumbnailView?.scaleType = ImageView.ScaleType.FIT_CENTER
                    var existImg = false
                    val image = ImageManager.getIconDrawable(row.iconID)
                    if (image != null) {
                        val imageView = cell.thumbnailView
                        if (imageView != null) {
                            imageView.setImageDrawable(image)
                            existImg = true
                        }
                    }
                    if (!existImg) {
                        val drawable = ContextCompat.getDrawable(context!!, 2131165561)!!
                        cell.thumbnailView?.setImageDrawable(drawable)
                    }
                }
                cell.onFavoriteButtonClick = { button -> toggleFavorite(button, indexPath) }
                return cell
            }
            // Ordinal 6 rows show a title, a subtitle, the icon for their song type and the
            // favorite button, and cannot be renamed.
            6 -> {
                val cell = view.dequeueReusableCell(
                    "songSelectCell", indexPath
                ) as SelectTableViewCell
                styleCell(cell)
                cell.textField?.visibility = View.GONE
                cell.titleLabel?.visibility = View.VISIBLE

                cell.titleLabel?.setText(MediaSessionCompat.d2(row))

                val subTitle = SongUtility.subTitleText(row)
                cell.subtitleLabel?.setText(subTitle)
                cell.thumbnailView?.setImageDrawable(SongUtility.getSongTypeIcon(row.songType))

                cell.favoriteButton.setOnOff(row.isFavorite)
                cell.onFavoriteButtonClick = { button -> toggleFavorite(button, indexPath) }
                return cell
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
