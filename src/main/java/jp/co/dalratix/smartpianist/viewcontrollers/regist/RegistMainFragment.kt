/*
 * Lists the saved registrations in a table and lets the user save the current settings as a new
 * entry, rename or select entries in edit mode, open an entry's info screen, or load an entry by
 * tapping its row. registList is the shared backing list: cell binding, row selection and
 * text-field callbacks all index it by row. Every change to stored data is followed by reloading
 * it from ParameterManager and, where needed, handing a copy to tableView.updateItems. viewDidLoad
 * must run before the other handlers because it builds tableView and wires the header and clear
 * buttons. isEditing decides how cells render and what a row tap does.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.regist

import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.realm.Realm

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentRegistMainBinding
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.model.global.configtables.RegistCategory
import jp.co.dalratix.smartpianist.model.global.datatype.RegistDataInfo
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPMasterParamModel
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.RenameRegistTransaction
import jp.co.dalratix.smartpianist.parametercontroller.regist.RegistLoader
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapperDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.pdf.PDFDownloadError
import jp.co.dalratix.smartpianist.parametercontroller.song.pdf.PDFScoreDownloaderImpl
import jp.co.dalratix.smartpianist.parametercontroller.song.pdf.PDFScoreShowChecker
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpInfoProvidable
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpViewControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ViewInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.ResizeAnimator
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu.CommonMenuFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_canEditRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didDeselectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_shouldHighlightRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_willSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITextField
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITextFieldDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.ViewMode
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.SongMainPDFBaseFragment
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2

/**
 * Serves as data source, delegate and name-field delegate for its own table, so the table and
 * text-field callbacks below all land back in this fragment.
 */
class RegistMainFragment : CommonFragment(), UITableView.UITableViewDataSource, UITableView.UITableViewDelegate, HelpInfoProvidable, HelpViewControllerDelegate, UITextFieldDelegate, SongSetupWrapperDelegate {

    /**
     * Built only on first access, which needs an attached context; viewDidLoad is the first to
     * touch it.
     */
    private val clearButtonLazy = lazy { ImageView(context!!) }

    private val clearButton by clearButtonLazy

    /**
     * Height-to-width ratio of the centred table panel. For example, a 1600 px tall screen gives a
     * 1440 px panel height, and 1440 / 1.25 gives a width of 1152 px.
     */
    private val aspectRatio = 1.25

    lateinit var binding: FragmentRegistMainBinding

    lateinit var tableView: UITableView<RegistDataInfo>

    private val lifeDetector = LifeDetector("RegistMainFragment")
    val parameterManager = ParameterManager.shared
    /**
     * Filled when the fragment is constructed and replaced wholesale after each create, rename or
     * delete. Table rows are positions in this list.
     */
    var registList = parameterManager.listRegistDataInfos()
    /**
     * Row of the entry whose info button was tapped last; it picks the registration handed to the
     * info screen.
     */
    var selectedIndexPath = IndexPath(0, 0)
    var mainAppType = MainAppType.piano
    /**
     * The name field being edited, if any. shouldBeginEditing sets it and shouldReturn clears it,
     * so leaving edit mode and changing the selection can end its editing.
     */
    var activeTextField: UITextField? = null

    /**
     * Collects the PDF version-check subscriptions made when a registration row is tapped.
     */
    val compositeDisposable = CompositeDisposable()

    override fun viewForHeaderInSection(tableView: UITableView<*>, section: UITableView.Integer_viewForHeaderInSection): UITableViewCell? {
        return super.viewForHeaderInSection(tableView, section)
    }

    override fun shouldHighlightRowAt(tableView: UITableView<*>, indexPath: IndexPath_shouldHighlightRowAt): Boolean =
            super.shouldHighlightRowAt(tableView, indexPath)

    /**
     * Only inflates and binds the layout; the header, table and buttons are set up later in
     * viewDidLoad, which relies on binding being set here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_regist_main, container, false)
        binding = FragmentRegistMainBinding.bind(rootView)
        return rootView
    }

    fun onSongSelectionChanged(songDataInfo: SongDataInfo?) {

    }

    override fun willSelectRowAt(tableView: UITableView<*>, indexPath: IndexPath_willSelectRowAt): IndexPath? {
        return super.willSelectRowAt(tableView, indexPath)
    }

    fun onSongPaused() {
    }

    /**
     * Switches the back/help button between two drawable and tint resources according to showHelp.
     * Nothing changes while the fragment has no context.
     */
    override fun setHelpVisible(showHelp: Boolean) {
        context?.also { context ->
            if (showHelp) {
                binding.headerBar.findViewById<ImageView?>(R.id.help_back_btn)?.apply {
                    setImageDrawable(ContextCompat.getDrawable(context, 2131165376))
                }
                activity?.resources?.getColor(2131034271, null)?.also { color ->
                    binding.headerBar.findViewById<ImageView?>(R.id.help_back_btn)?.apply {
                        setColorFilter(color)
                    }
                }
            } else {
                binding.headerBar.findViewById<ImageView?>(R.id.help_back_btn)?.apply {
                    setImageDrawable(ContextCompat.getDrawable(context, 2131165375))
                }
                activity?.resources?.getColor(2131034890, null)?.also { color ->
                    binding.headerBar.findViewById<ImageView?>(R.id.help_back_btn)?.apply {
                        setColorFilter(color)
                    }
                }
            }
        }
    }

    /**
     * Sets the title and header buttons, sizes the table panel, wires the save button and its
     * touch handling, builds the table and prepares the clear button for name fields.
     */
    override fun viewDidLoad() {
        isViewLoaded = true
        Localize.also { localize ->
            title = localize.getMessage(2131821642)

            binding.headerBar.findViewById<TextView>(R.id.title).apply {
                text = titleText
            }
            // Initial header state: help/back, edit and sort shown, cancel and song_setup_btn
            // hidden. restoreDefaultButtons returns to this same state.
            binding.headerBar.findViewById<ImageView>(R.id.help_back_btn).apply {
                visibility = View.VISIBLE
            }
            binding.headerBar.findViewById<TextView>(R.id.edit_btn).apply {
                visibility = View.VISIBLE
            }
            binding.headerBar.findViewById<TextView>(R.id.cancel_btn).apply {
                visibility = View.GONE
            }
            binding.headerBar.findViewById<TextView>(R.id.sort_btn).apply {
                visibility = View.VISIBLE
            }
            binding.headerBar.findViewById<ImageView>(R.id.song_setup_btn).apply {
                visibility = View.GONE
            }
            binding.headerBar.findViewById<ImageView>(R.id.help_back_btn).setOnClickListener(
                    BackClickListener(this)
            )
            binding.headerBar.findViewById<TextView>(R.id.edit_btn).setOnClickListener(
                    EditClickListener(this)
            )
            binding.headerBar.findViewById<TextView>(R.id.cancel_btn).setOnClickListener(
                    CancelClickListener(this)
            )
            binding.headerBar.findViewById<TextView>(R.id.sort_btn).setOnClickListener(
                    SortClickListener(this)
            )
            // The song_setup_btn slot acts on the rows selected in edit mode. Its enabled state
            // follows the selection in didSelectRowAt and didDeselectRowAt.
            binding.headerBar.findViewById<ImageView>(R.id.song_setup_btn).setOnClickListener(
                    DeleteClickListener(this)
            )

            binding.headerBar.findViewById<TextView>(R.id.edit_btn).text = localize.getMessage(2131821227)
            binding.headerBar.findViewById<TextView>(R.id.cancel_btn).text = localize.getMessage(2131821259)
            binding.headerBar.findViewById<TextView>(R.id.sort_btn).text = localize.getMessage(2131821284)
            binding.saveButton.text = localize.getMessage(2131821641)

            val layoutParams: RelativeLayout.LayoutParams?
            if (!CommonUtility.isAppInBackground) {
                // The container takes 90% of the screen height, width follows the aspect ratio
                val containerHeight = resources.displayMetrics.heightPixels * 0.9f
                val containerWidth = (containerHeight / aspectRatio).toInt()
                layoutParams = RelativeLayout.LayoutParams(containerWidth, containerHeight.toInt())
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                binding.tableViewContainer.setBackgroundResource(2131166133)

                val drawable = binding.tableViewContainer.background
                // The cast requires the background resource to inflate to a GradientDrawable;
                // setColor then replaces its fill colour.
                val gradientDrawable = drawable as GradientDrawable
                gradientDrawable.setColor(ContextCompat.getColor(SmartPianistApplication.getInstance(), 2131034156))
            } else {
                layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            binding.tableViewContainer.layoutParams = layoutParams

            binding.additionalTouchArea.setOnTouchListener(RegistTouchListener(this))

            // Asks for a name prefilled with the current date and time. On confirm, it creates a
            // registration for mainAppType, passing true as the last argument only for the piano
            // type, then reloads the list and logs the save. The dialog callback holds the
            // fragment weakly, so a fragment that is already gone skips the save.
            binding.saveButton.setListenersOnClick { _ ->
                val thisWeakRef = WeakReference(this)
                (activity as AppCompatActivity).also { activity ->
                    activity.showDecisionSaveDialog(localize.getMessage(2131821250), CommonUtility.currentDateTimeString, localize.getMessage(2131821249)
                    ) { isCanceled: Boolean, value: String? ->
                        val thisRef = thisWeakRef.get()
                        if (thisRef != null) {
                            if (!isCanceled) {
                                // A null name from the dialog is stored as an empty string.
                                val result = value ?: ""
                                thisRef.parameterManager.createRegistData(result,
                                        thisRef.mainAppType, thisRef.mainAppType == MainAppType.piano)
                                val listInstance = ParameterManager.shared
                                thisRef.registList = listInstance.listRegistDataInfos()
                                thisRef.tableView.updateItems(ArrayList(registList))
                                FIRAnalyticsWrapper.shared.logEvent("RegistSave")
                            }
                        }
                        // Runs whether the dialog was confirmed or cancelled, lowering the touch
                        // guards raised when the save button was pressed.
                        setInteractionEnabled(false)
                    }
                }

            }

            // Touch guards become clickable as soon as the save button is pressed and drop again
            // on ACTION_CANCEL. Returning true for ACTION_DOWN consumes the press; returning false
            // for ACTION_CANCEL passes it on.
            val dict = mutableMapOf<Int, (View, MotionEvent) -> Boolean>()
            dict[MotionEvent.ACTION_DOWN] = { _: View, _: MotionEvent ->
                setInteractionEnabled(true)
                true
            }
            dict[MotionEvent.ACTION_CANCEL] = { _: View, _: MotionEvent ->
                setInteractionEnabled(false)
                false
            }
            binding.saveButton.setTouchActionHandler(dict)

            // Builds the table over a copy of registList, inflating cell_regist as a RegistCell
            // for each row, with this fragment as both data source and delegate.
            tableView = UITableView(binding.tableView, this, this, {
                parent: ViewGroup, _: Int ->
                val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_regist, parent, false)
                RegistCell(view)
            }, ArrayList(registList))

            // Lets several rows be selected at once, so the song_setup_btn state reflects the
            // whole selection in edit mode.
            tableView.allowsMultipleSelection = true

            // Tints the clear-button image through a colour state list with SRC_IN, so only the
            // drawable's opaque pixels take the colour.
            val drawable = ContextCompat.getDrawable(context!!, 2131165995)!!
            drawable.apply {
                val colorState = resources.getColorStateList(2131034867, null)
                setTintList(colorState)
                setTintMode(PorterDuff.Mode.SRC_IN)
            }
            clearButton.setImageDrawable(drawable)
            clearButton.scaleType = ImageView.ScaleType.CENTER_INSIDE

            // The clear button is attached to a name field only while that field is being edited,
            // in shouldBeginEditing.
            clearButton.setOnClickListener(ClearClickListener(this))

            // The touch guards start unclickable until the save button is pressed.
            setInteractionEnabled(false)
        }
    }

    override fun viewDidAppear(animated: Boolean) {
        FIRAnalyticsWrapper.shared.logScreen("Regist")
    }

    override fun viewDidDisappear(animated: Boolean) {
        // Drops any NotificationCenter observation registered for this fragment once it leaves the
        // screen.
        NotificationCenter.shared.removeObserver(this)
    }

    fun onSongChanged(songDataInfo: SongDataInfo?) {
    }

    fun onSongPositionUpdated(position: Float) {
    }

    fun onSongStopped() {
    }

    /**
     * Leaves edit mode: ends any name editing, returns the header to its viewDidLoad layout,
     * clears the selection and redraws every row, then shows the save button again with a resize
     * animation from its current size.
     */
    fun restoreDefaultButtons() {
        activeTextField?.also {
            it.resignFirstResponder()
        }
        binding.headerBar.findViewById<TextView?>(R.id.edit_btn).also {
            it?.visibility = View.VISIBLE
        }
        binding.headerBar.findViewById<TextView?>(R.id.cancel_btn).also {
            it?.visibility = View.GONE
        }
        binding.headerBar.findViewById<TextView?>(R.id.sort_btn).also {
            it?.visibility = View.VISIBLE
        }
        binding.headerBar.findViewById<ImageView?>(R.id.song_setup_btn).also {
            it?.visibility = View.GONE
        }
        binding.headerBar.findViewById<ImageView?>(R.id.help_back_btn).also {
            it?.visibility = View.VISIBLE
        }
        // isEditing must be false before reloadData, because cellForRowAt reads it to choose
        // between label and text field and to show the info button.
        isEditing = false
        tableView.clearSelection()
        tableView.isEditing = false
        tableView.reloadData()

        ResizeAnimator(binding.saveButton, binding.saveButton.width.toFloat(),
                0f, binding.saveButton.width.toFloat(), binding.saveButton.height.toFloat(), 300).start()
        binding.saveButton.visibility = View.VISIBLE
    }

    fun onSongCleared() {
    }

    /**
     * Both guard views always change together. The save button's press raises them; its cancel,
     * the dialog result and viewDidLoad lower them.
     */
    fun setInteractionEnabled(enabled: Boolean) {
        binding.baseTouchGuard.isClickable = enabled
        binding.tableTouchGuard.isClickable = enabled
    }

    override fun heightForHeaderInSection(tableView: UITableView<*>, section: UITableView.Integer_heightForHeaderInSection): Float {
        return super.heightForHeaderInSection(tableView, section)
    }

    fun onCountInStarted() {
    }

    fun onCountInCompleted() {
    }

    override fun heightForRowAt(tableView: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float {
        return super.heightForRowAt(tableView, indexPath)
    }

    /**
     * Records the field and gives it the clear button while editing; editing is allowed only in
     * edit mode. The lookup requires the field to belong to a visible RegistCell, since taking
     * element 0 of an empty match throws.
     */
    override fun shouldBeginEditing(textField: UITextField): Boolean {
        activeTextField = textField
        val cell = tableView.visibleCells().filter { (it as? RegistCell)?.editTextField() === textField }[0]
        tableView.indexPathFor(cell)
        activeTextField?.rightView = clearButton
        activeTextField?.rightViewMode = ViewMode.whileEditing
        return isEditing
    }

    fun onLoaded() {

    }

    /**
     * In edit mode the song_setup_btn stays enabled while at least one row is still selected, and
     * any rename in progress ends. Outside edit mode, deselecting does nothing.
     */
    override fun didDeselectRowAt(tableView: UITableView<*>, indexPath: IndexPath_didDeselectRowAt) {
        if (isEditing) {
            tableView.indexPathsForSelectedRows().also { selected ->
                binding.headerBar.findViewById<ImageView?>(R.id.song_setup_btn)?.apply {
                    isEnabled = !selected.isNullOrEmpty()
                }
                activeTextField?.apply {
                    resignFirstResponder()
                }
            }
        }
    }

    fun onSongRecordPaused() {

    }

    /**
     * In edit mode a tap only updates the song_setup_btn and ends renaming before unlocking.
     * Otherwise it loads the tapped registration, and the lock taken here stays held until
     * execute's callback releases it.
     */
    override fun didSelectRowAt(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        // lock user interaction
        InteractionLockManager.shared.also {
            it.lock()
            if (isEditing) {
                tableView.indexPathsForSelectedRows().also { selected ->
                    binding.headerBar.findViewById<ImageView?>(R.id.song_setup_btn)?.apply {
                        isEnabled = !selected.isNullOrEmpty()
                    }
                    activeTextField?.apply {
                        resignFirstResponder()
                    }
                }
                it.unlock()
            } else {
                // A registration with the song category whose song is a PDF score goes through a
                // PDF version check first; any other registration loads straight away.
                val regist = registList[(indexPath as IndexPath).row]
                if (regist.categories.contains(RegistCategory.song)) {
                    val song = MediaFileManager.sharedInstance.findSongDataInfo(regist.songID)
                    // If no song is found, songType is null and the PDF path is skipped.
                    val songType = song?.songType
                    if (songType == SongType2.pdf) {
                        CommonUtility.runOnMainThread {
                            // Dismisses progress and releases the lock taken for the PDF step,
                            // then loads the registration.
                            val onDone = {
                                ProgressManager.shared.dismiss()
                                InteractionLockManager.shared.unlock()
                                execute(regist)
                            }
                            // On success it loads the registration. On Failed it shows an alert
                            // whose OK releases progress and the lock without loading.
                            val pdfDownloadHandler: (PDFDownloadError?) -> Unit = { error ->
                                if (error == null) {
                                    onDone()
                                } else if (error == PDFDownloadError.Failed) {
                                    val localize = Localize
                                    AlertWindowPresenter.showAlert(localize.getMessage(2131821909),
                                            localize.getMessage(2131820659) + "\n" +
                                                    localize.getMessage(2131820599),
                                            false,
                                            localize.getMessage(2131821579),
                                            okCallback = {
                                                ProgressManager.shared.dismiss()
                                                InteractionLockManager.shared.unlock()
                                            }
                                    )
                                }
                            }

                            // This second lock pairs with the unlock in onDone, onError or the
                            // alert callbacks, apart from the lock already taken at the start of
                            // the tap.
                            InteractionLockManager.shared.lock()
                            ProgressManager.shared.show()
                            // The checker's event chooses between asking before a download,
                            // downloading at once, or loading without downloading.
                            val disposable = PDFScoreShowChecker().downloadAndComparePDFVersion().
                                    subscribeBy(
                                            onError = {
                                                ProgressManager.shared.dismiss()
                                                InteractionLockManager.shared.unlock()
                                            },
                                            onSuccess = { showEvent: PDFScoreShowChecker.PdfScoreShowEvent ->
                                                // Branches follow the order of the PdfScoreShowEvent entries
                                                when (showEvent.ordinal) {
                                                    // Events at ordinals 1 and 2 ask the user first.
                                                    // Confirming starts the download, whose handler
                                                    // loads the registration on success; declining
                                                    // releases progress and the lock only.
                                                    1, 2 -> {
                                                        val proc = {
                                                            InteractionLockManager.shared.lock()
                                                            ProgressManager.shared.show()

                                                            PDFScoreDownloaderImpl().download(pdfDownloadHandler)
                                                        }
                                                        val localize = Localize
                                                        AlertWindowPresenter.showAlert(localize.getMessage(2131821228),
                                                                localize.getMessage(2131820760),
                                                                true,
                                                                localize.getMessage(2131821302),
                                                                localize.getMessage(2131821076),
                                                                {
                                                                    proc()
                                                                    ProgressManager.shared.dismiss()
                                                                    InteractionLockManager.shared.unlock()
                                                                },
                                                                {
                                                                    ProgressManager.shared.dismiss()
                                                                    InteractionLockManager.shared.unlock()
                                                                }
                                                        )
                                                    }
                                                    // Ordinal 3 downloads without asking;
                                                    // pdfDownloadHandler then decides whether to load.
                                                    3 -> {
                                                        PDFScoreDownloaderImpl().download(pdfDownloadHandler)
                                                    }
                                                    else -> {
                                                        // Any other event, ordinal 0 included, loads at
                                                        // once.
                                                        onDone()
                                                    }
                                                }
                                            }
                                    )
                            // Kept in compositeDisposable together with the fragment's other
                            // subscriptions.
                            disposable.addTo(compositeDisposable)
                        }
                        // The PDF path loads from its async callbacks, so it returns here rather
                        // than reaching the direct execute below.
                        return
                    }
                    // Before loading a non-PDF song registration, a SongMainPDFBaseFragment on
                    // screen stops being a song-control delegate.
                    ActivityStore.currentActivity?.currentFragment?.also { fragment ->
                        if (fragment is SongMainPDFBaseFragment) {
                            SongRecController.instance.songControlSelector!!.removeDelegate(fragment as SongControllerDelegate)
                        }
                    }
                }

                // Reached for registrations without the song category, or whose song is not a PDF.
                execute(regist)
            }
        }
    }

    // Loads the registration, then closes this screen and switches to the registration's app mode
    private fun execute(regist: RegistDataInfo) {
        // Held weakly so that a load finishing after the screen is gone still unloads the song and
        // releases the lock, without touching the fragment.
        val weakRef3 = WeakReference(this)
        val task = RegistLoader()
        task.execute(regist) {
            weakRef3.get()?.also { w ->
                w.closeFragment(true) {
                    // The app mode changes only after this screen has closed, and the song unload
                    // and unlock wait for the mode change to finish.
                    CommonMenuFragment.changeMainAppMode(regist.selectedApp) {
                        SongRecController.instance.songControlSelector!!.unloadSong(null)
                        InteractionLockManager.shared.unlock()
                    }
                }
            } ?: run {
                SongRecController.instance.songControlSelector!!.unloadSong(null)
                InteractionLockManager.shared.unlock()
            }
        }
    }

    override fun canEditRowAt(tableView: UITableView<*>, indexPath: IndexPath_canEditRowAt): Boolean {
        return super.canEditRowAt(tableView, indexPath)
    }

    /**
     * Help targets are the save button and the table. When any rows are visible, they also include
     * the icon and info buttons of the second visible cell, or of the first if only one is shown.
     */
    override fun getHelpInfos(): List<ViewInfo> {
        val infos = mutableListOf<ViewInfo>()
        Localize.also { localize ->
            infos.add(ViewInfo(binding.saveButton, localize.getString(2131820841)))
            infos.add(
                    ViewInfo(binding.tableView,
                            localize.getString(2131820840)
                    )
            )
        }
        val cells = tableView.visibleCells()
        if (cells.isNotEmpty()) {
            val cell = if (cells.size > 1) {
                cells[1] as RegistCell
            } else {
                cells[0] as RegistCell
            }
            Localize.also { localize ->
                infos.add(
                        ViewInfo(cell.iconButton,
                                localize.getString(2131820838))
                )
                infos.add(
                        ViewInfo(cell.infoButton,
                                localize.getString(2131820839)))
            }
        }
        return infos
    }

    override fun shouldEndEditing(textField: UITextField): Boolean {
        // A null text becomes an empty name.
        val textFieldText: String = if (textField.getText() != null) {
            textField.getText().toString()
        } else {
            ""
        }
        // Finds the visible cell that owns this field and renames its stored registration in a
        // Realm transaction. If no visible cell matches, nothing is renamed, but editing and edit
        // mode still end below.
        val registCells = tableView.visibleCells()
        for (regiCell in registCells) {
            regiCell as RegistCell
            if (regiCell.nameTextField === textField) {
                tableView.indexPathFor(regiCell)!!.also { indexPath ->
                    val data = registList[indexPath.row]
                    val id = data.id
                    // Rename the stored registration
                    dbManagerProvider.databaseManager!!
                    Realm.getDefaultInstance().use { realm ->
                        realm.where(CNPMasterParamModel::class.java)
                                .equalTo("id", id).findFirst()?.also { model ->
                                    realm.executeTransaction(RenameRegistTransaction(model, textFieldText))
                                }
                    }
                    // cellForRowAt reads names from registList, so the reloadData inside
                    // restoreDefaultButtons shows the new name.
                    registList = ParameterManager.shared.listRegistDataInfos()
                }
                break
            } else {
                continue
            }
        }
        textField.resignFirstResponder()
        binding.headerBar.findViewById<TextView?>(R.id.cancel_btn)!!
        restoreDefaultButtons()
        return true
    }

    /**
     * Puts the stored name from registList back into the matching cell's field and forgets the
     * field as the active one if it was.
     */
    override fun shouldReturn(textField: UITextField): Boolean {
        val cells = tableView.visibleCells()
        for (regiCell in cells) {
            regiCell as RegistCell
            if (regiCell.nameTextField === textField) {
                val indexPath = tableView.indexPathFor(regiCell)
                val data = registList[indexPath!!.row]
                regiCell.nameTextField!!.setText(data.name)
                break
            }
        }
        if (activeTextField === textField) {
            activeTextField = null
        }
        return true
    }

    /**
     * Binds one row from registList. The name goes into both the label and the field, with
     * isEditing choosing which one shows and whether the field is enabled. It also sets the
     * app-mode icon and the info button, which is hidden and emptied in edit mode.
     */
    override fun cellForRowAt(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        val weakRef = WeakReference(this)

        val cell = tableView.dequeueReusableCell("registCell", indexPath) as RegistCell
        cell.run {
            cellBackgroundColor = AppColor.cellBackground
            selectedBackgroundColor = AppColor.cellSelectedBackground
        }
        val data = registList[indexPath.row]
        cell.titleLabel.also {
            it.text = data.name
            it.setTextColor(UIColor.white)
        }
        cell.nameTextField?.also {
            it.setText(data.name)
        }
        cell.nameTextField?.also {
            it.setTextColor(UIColor.white)
        }
        cell.nameTextField?.also {
            it.delegate = this
        }
        cell.nameTextField?.also {
            it.isEnabled = isEditing
        }
        if (isEditing) {
            cell.titleLabel.visibility = View.GONE
            cell.nameTextField?.also {
                it.visibility = View.VISIBLE
            }
        } else {
            cell.titleLabel.visibility = View.VISIBLE
            cell.nameTextField?.also {
                it.visibility = View.GONE
            }
        }
        cell.iconButton.visibility = View.VISIBLE
        context?.also { ctx ->
            // Icon per MainAppType, in declaration order
            when (data.selectedApp.ordinal) {
                0 -> {
                    cell.iconButton.setImageDrawable(ContextCompat.getDrawable(ctx, 2131165385))
                }
                1 -> {
                    cell.iconButton.setImageDrawable(ContextCompat.getDrawable(ctx, 2131165389))
                }
                2 -> {
                    cell.iconButton.setImageDrawable(ContextCompat.getDrawable(ctx, 2131165387))
                }
                3 -> {
                    cell.iconButton.setImageDrawable(ContextCompat.getDrawable(ctx, 2131165386))
                }
            }
            cell.infoButton.setImageDrawable(
                    if (isEditing) {
                        null
                    } else {
                        ContextCompat.getDrawable(ctx, 2131165377)
                    }
            )
        }

        cell.infoButton.visibility = if (isEditing) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Tapping the info button opens RegistInfoFragment for this row and is ignored in edit
        // mode. indexPath is captured when the cell is bound, so it is only as current as the last
        // reload.
        cell.actionListener = { _ ->
            weakRef.get()?.also { fragment ->
                val index = indexPath
                if (!fragment.isEditing) {
                    fragment.selectedIndexPath = index
                    val infoFragment = RegistInfoFragment().apply {
                        registInfo = fragment.registList[fragment.selectedIndexPath.row]
                        // Picks one of two sets of four transition animation resources for the
                        // push, depending on CommonUtility.isAppInBackground.
                        val transitionAnimIds = if (CommonUtility.isAppInBackground) {
                            listOf(2130772005,
                                    2130772012,
                                    2130772005,
                                    2130772012)
                        } else {
                            listOf(2130772004,
                                    2130772004,
                                    2130772004,
                                    2130772004)
                        }
                        fragment.setTransitionAnimIds(transitionAnimIds)
                        // The info screen becomes lastFragment while it is shown, and its
                        // closeHandler puts back the lastFragment saved here.
                        val lastFragment = (fragment.activity as CommonActivity).lastFragment
                        closeHandler = {
                            (fragment.activity as CommonActivity).setLastFragment(lastFragment)
                        }
                    }
                    (fragment.activity as CommonActivity).setLastFragment(infoFragment)
                    fragment.pushFragment(infoFragment, true, null)
                }
            }
        }
        return cell
    }
}
