/*
 * Lists one Dropbox folder and runs song transfers to and from it. viewDidLoad builds the table
 * over dropboxItems, sets import or export editing by mode, and fetches the listing on a worker
 * thread; the UI-thread callback replaces dropboxItems and posts ReloadTableTask. Tapping a folder
 * pushes a new instance of this fragment for that path. uploadSong and downloadFile lock
 * interaction and show progress. When they finish, they unlock, dismiss progress, release one
 * accessSemaphore permit and may post DropBoxAccessComplete, so a caller waiting on the semaphore
 * is woken once per transfer.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.Semaphore
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.databinding.FragmentUserSongDropboxTableBinding
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxClientFactory
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxFileListRunnable
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxItemInfo
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxLargeUploadRunnable
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxManager
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxResponseError
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxResponseState
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxUploadRunnable
import jp.co.dalratix.smartpianist.model.features.Size
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.global.extensions.addUnixPath
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_canEditRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didDeselectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_willSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewController
import jp.co.dalratix.smartpianist.viewcontrollers.common.select.SelectTableViewCell

class UserSongDropBoxTableFragment : UITableViewController<DropboxItemInfo>() {

    companion object {
        /**
         * Uploads the song's local file into the fragment's currentPath. Files under 100 MB go
         * through DropboxUploadRunnable. Larger files need a client from DropboxClientFactory and
         * use DropboxLargeUploadRunnable; without a client, the callback receives an authorize
         * error at once. Every callback step is moved onto the UI thread.
         */
        fun uploadSong(fragment: UserSongDropBoxTableFragment, info: SongDataInfo, notifyCompletion: Boolean) {
            val songFilePath = MediaFileManager.sharedInstance.resolveSongPath(info)
            InteractionLockManager.shared.lock()
            val message = Localize.getMessage(2131821888)
            ProgressManager.shared.showProgress(0.0f,message)
            val title = info.fileName
            // A null from resolveSongPath makes this throw after interaction is already locked and
            // progress is showing.
            val filePath = songFilePath!!
            val dir = fragment.currentPath
            // confirmed is the error state. It is passed as the state when no client exists, and
            // it appears in the size-failure log.
            val confirmed = DropboxResponseState.error
            val callback = { progress : Float, state : DropboxResponseState, result :Any? ->
                CommonUtility.runOnUiThread{
                    // error ends the access through finishDropboxAccess, which also alerts. done
                    // unlocks, dismisses progress and releases without an alert. doing only
                    // advances the progress bar.
                    when( state) {
                        DropboxResponseState.error -> {
                            val err = result as? DropboxResponseError
                            finishDropboxAccess(fragment, err)
                        }
                        DropboxResponseState.done-> {
                            InteractionLockManager.shared.unlock()
                            ProgressManager.shared.dismiss()
                            fragment.releaseAccess(notifyCompletion)
                        }
                        DropboxResponseState.doing-> {
                            ProgressManager.shared.showProgress(progress,message)
                        }
                    }
                }
            }
            // An empty directory path means the Dropbox root
            val dbxName = (if (dir == "") "/" else dir).addUnixPath(title)
            var fileSize : Long = 0L
            // File.length returns 0 for a missing file. If it throws instead, fileSize also stays
            // 0, so either case takes the small-file path.
            try {
                fileSize = File(filePath).length()
            } catch (ex: Exception) {
                MediaSessionCompat.e(arrayOf<Any?>("Failed to get file attributes for local path: $filePath with error: $confirmed"), null, 0, 6)
            }
            // The test is strict: a 150 MB file, or one of exactly 100 MB, goes to the large-file
            // runnable, while 99 MB uses the simple upload.
            if (fileSize < Size.MEGABYTE * 100) {
                CustomThread("upload", DropboxUploadRunnable( filePath, callback, dbxName)).start()
            } else {
                val client = DropboxClientFactory.client
                if (client != null) {
                    CustomThread("uploadLF", DropboxLargeUploadRunnable(client,filePath,dbxName,callback)).start()
                }
                else {
                    callback(0.0f,confirmed,DropboxResponseError.authorize)
                }
            }
        }
        /**
         * Ends an access on the error path. It alerts when err is non-null, unlocks, dismisses
         * progress, sets dropboxAccessGranted and releases one permit. It always posts
         * DropBoxAccessComplete, unlike releaseAccess, which posts only on request.
         */
        fun finishDropboxAccess(fragment: UserSongDropBoxTableFragment, err: DropboxResponseError?) {
            if (err != null) {
                DropboxAlertManager.shared.showDropboxAlert(err)
            }
            InteractionLockManager.shared.unlock()
            ProgressManager.shared.dismiss()
            fragment.dropboxAccessGranted = true
            fragment.accessSemaphore.release()
            NotificationCenter.shared.post("DropBoxAccessComplete")
        }
    }

    /**
     * Token returned by NotificationCenter.addObserver in viewDidLoad; viewDidDisappear removes
     * it.
     */
    var notificationObserver: Any? = null
    /**
     * Set to true only by finishDropboxAccess.
     */
    var dropboxAccessGranted = false
    lateinit var binding : FragmentUserSongDropboxTableBinding
    /**
     * Cleared in both onDestroyView and clearViews.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    val lifeDetector = LifeDetector("UserSongDropBoxTableViewController")
    /**
     * Folder path passed to the list and upload runnables. A child fragment receives the tapped
     * folder's path here.
     */
    var currentPath = ""
    var displayName = ""
    /**
     * Must be set before viewDidLoad, because it picks the header text, the editing mode and which
     * rows are selectable.
     */
    var mode = UserSongDropBoxMode.songImport
    /**
     * Parent and child fragments assign the same list object here, so all of them share one list.
     */
    var songDataList: MutableList<SongDataInfo> = ArrayList()
    /**
     * Replaced as a whole by each list callback. Row indexes in every table callback refer to this
     * list.
     */
    var dropboxItems: MutableList<DropboxItemInfo> = mutableListOf()
    /**
     * When true, the back button stays hidden; the popup's root instance sets it.
     */
    var hasExtraButton = false
    /**
     * One worker thread and an unbounded queue, so submitted tasks run one at a time in submission
     * order.
     */
    val taskExecutor = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, LinkedBlockingQueue())
    /**
     * Starts with zero permits. Each finished transfer releases one, so acquire blocks until a
     * transfer ends.
     */
    val accessSemaphore = Semaphore(0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(2131493043, container, false)
        binding = FragmentUserSongDropboxTableBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * In import mode every row can be selected. In other modes only folder rows can, and returning
     * null blocks the tap on a file row.
     */
    override fun willSelectRow(tableView: UITableView<*>, indexPath: IndexPath_willSelectRowAt): IndexPath? {
        when (mode) {
            UserSongDropBoxMode.songImport -> return indexPath as IndexPath
            else -> {
                val item = dropboxItems[(indexPath as IndexPath).row]
                if (item.isFolder) {
                    return indexPath
                }
            }
        }
        return null
    }

    override fun viewDidLoad() {
        isViewLoaded = true
        // The weak reference lets the foreground observer refresh the list without keeping this
        // fragment alive.
        val wRef = WeakReference(this)
        val text = when (mode) {
            UserSongDropBoxMode.songImport -> 2131820705
            else -> 2131820651
        }
        binding.header.modeTitleLabel.text = Localize.getString(text)
        updateNavigationTitle(displayName)
        // The table starts from a copy of dropboxItems as it is now; a later list callback
        // supplies the current items.
        tableView = UITableView(binding.recyclerView, this, this, { parent: ViewGroup, _: Int ->
            SelectTableViewCell(LayoutInflater.from(parent.context).inflate(2131493228, parent, false))
        }, ArrayList(dropboxItems))
        binding.header.importExportButton.text = title
        binding.header.importExportButton.setOnClickListener(ImportExportButtonListener(this))
        binding.header.actionButton.text = Localize.getMessage(2131821227)
        binding.header.actionButton.setOnClickListener(ActionButtonListener(this))
        binding.header.navigationTitleLabel.text = navigationTitle
        if (!hasExtraButton) {
            binding.header.backButton.visibility = View.VISIBLE
            binding.header.backButton.setOnClickListener (ToggleButtonListener(this))
        }
        // Import uses multi-select editing so several files can be checked; export keeps plain
        // taps for folder navigation.
        when (mode) {
            UserSongDropBoxMode.songImport -> {
                tableView!!.allowsMultipleSelectionDuringEditing = true
                isEditing = true
                tableView!!.isEditing = true
                tableView!!.reloadData()
            }
            else -> {
                tableView!!.allowsMultipleSelectionDuringEditing = false
                isEditing = false
                tableView!!.isEditing = false
                tableView!!.reloadData()
            }
        }
        MediaSessionCompat.k2(SmartPianistApplication.Companion)
        // On each return to the foreground, the current folder's list is fetched again; the
        // observer is removed in viewDidDisappear.
        notificationObserver = NotificationCenter.shared.addObserver("UIApplicationWillEnterForeground",
        Handler(Looper.getMainLooper())) {
            val s = wRef.get()
            s?.updateDropboxFileList(s.currentPath)
        }
        (updateDropboxFileList(currentPath))
    }

    /**
     * After the base scroll, it deselects all selected rows and then recomputes the import button
     * from the result.
     */
    override fun scrollToSelectedRow(scrollToFirstItem: Boolean){
        super.scrollToSelectedRow(scrollToFirstItem)
        val selectedIndexPaths = tableView!!.selectedIndexPaths()
        if (selectedIndexPaths != null) {
            for (ip in selectedIndexPaths) {
                tableView!!.deselectRow(ip, true)
            }
        }
        updateImportButtonState()
    }

    override fun viewDidDisappear(animated: Boolean) {
        val notificationObserver = notificationObserver
        if (notificationObserver != null) {
            NotificationCenter.shared.removeObserver(notificationObserver)
        }
    }

    /**
     * Downloads one Dropbox file. When done, the temporary local path in result is added to the
     * song database with the item's songType, then interaction is unlocked and releaseAccess runs.
     * Errors go through finishDropboxAccess.
     */
    fun downloadFile(info: DropboxItemInfo, notifyCompletion: Boolean) {
        InteractionLockManager.shared.lock()
        val message = Localize.getMessage(2131821261)
        ProgressManager.shared.showProgress(0.0f,message)
        MediaSessionCompat.e(arrayOf<Any?>(info.path), null, 0, 6)
        DropboxManager.download(info.path,info.name) { progress, state, result ->
            CommonUtility.runOnUiThread {
                when( state) {
                    DropboxResponseState.error -> {
                        val err = result as? DropboxResponseError
                        finishDropboxAccess(this, err)
                    }
                    DropboxResponseState.doing -> {
                        ProgressManager.shared.showProgress(progress,message)
                    }
                    DropboxResponseState.done -> {
                        // On done, result must be a String; any other type throws
                        // ClassCastException here.
                        val tmpLocalFile = result as String
                        val sid = MediaFileManager.sharedInstance.addSongToDatabase(tmpLocalFile,info.songType,false,null)
                        InteractionLockManager.shared.unlock()
                        ProgressManager.shared.dismiss()
                        releaseAccess(notifyCompletion)
                    }
                }
            }
        }
    }

    /**
     * Success-path counterpart of finishDropboxAccess. It releases one permit and posts
     * DropBoxAccessComplete only when notifyCompletion is true, and it leaves dropboxAccessGranted
     * unchanged.
     */
    fun releaseAccess(notifyCompletion: Boolean) {
        accessSemaphore.release()
        if (notifyCompletion) {
            NotificationCenter.shared.post("DropBoxAccessComplete")
        }
    }

    /**
     * Shows a progress indicator and starts a new thread to fetch the listing of dir. On done, the
     * response replaces dropboxItems and ReloadTableTask is posted to the main looper. On error,
     * the indicator is dismissed and an alert is shown for a non-null error.
     */
    fun updateDropboxFileList(dir: String) {
        ProgressManager.shared.show()
        val callback = { progress :Float, state:DropboxResponseState, response : Any? ->
            CommonUtility.runOnUiThread {

                when (state) {
                    DropboxResponseState.done -> {
                        // The response is cast without checking its element types.
                        this.dropboxItems = response as MutableList<DropboxItemInfo>
                        Handler(Looper.getMainLooper()).post(ReloadTableTask(this))
                    }
                    DropboxResponseState.error -> {
                        val err = response as? DropboxResponseError
                        if (err != null) {
                            DropboxAlertManager.shared.showDropboxAlert(err)
                        }
                        ProgressManager.shared.dismiss()
                    }
                    else -> {}
                }
            }
        }
        CustomThread("getFilelist", DropboxFileListRunnable(dir,callback)).start()
    }


    /**
     * Only import mode changes the button. It is enabled whenever selectedIndexPaths returns a
     * non-null value, even an empty list.
     */
    fun updateImportButtonState() {
        if (mode == UserSongDropBoxMode.songImport) {
            val z = tableView!!.selectedIndexPaths() != null
            binding.header.importExportButton.isEnabled = z
        }
    }

    /**
     * Deselecting a folder row leaves the button unchanged.
     */
    override fun didDeselectRow(tableView: UITableView<*>, indexPath: IndexPath_didDeselectRowAt) {
        val item = dropboxItems[(indexPath as IndexPath).row]
        if (item.isFolder) {
            return
        }
        updateImportButtonState()
    }

    /**
     * A folder tap pushes a fresh instance for that folder into R.id.frame, copying mode, title
     * and the shared songDataList. File taps only update the import button.
     */
    override fun didSelectRow(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        val item = dropboxItems[(indexPath as IndexPath).row]
        if (item.isFolder) {
            val userSongDropBoxTableViewController  = UserSongDropBoxTableFragment()
            userSongDropBoxTableViewController.currentPath = item.path
            userSongDropBoxTableViewController.displayName = item.name
            userSongDropBoxTableViewController.mode = mode
            userSongDropBoxTableViewController.title = title
            userSongDropBoxTableViewController.songDataList = songDataList
            pushFragment(R.id.frame,userSongDropBoxTableViewController)
        }
        updateImportButtonState()
    }

    /**
     * Only file rows are editable; folder rows are not.
     */
    override fun canEditRow(tableView: UITableView<*>, indexPath: IndexPath_canEditRowAt): Boolean {
        return dropboxItems[(indexPath as IndexPath).row].isFolder.not()
    }

    /**
     * Cells are reused, so every property is reset here. Folders get a folder icon, a right-arrow
     * accessory tinted with iconTint, a vertically centered title and no subtitle. Files get the
     * song-type icon, no accessory, a bottom-aligned title, and the size as subtitle.
     */
    override fun cellForRowAt(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        val cell = tableView.dequeueReusableCell("songSelectCell", indexPath) as SelectTableViewCell
        val item = dropboxItems[indexPath.row]
        cell.titleLabel?.setTextColor(AppColor.titleColor)
        cell.subtitleLabel?.setTextColor(AppColor.subtitleColor)
        cell.upperDividerColor = UIColor.black
        cell.lowerDividerColor= AppColor.dividerColor
        cell.editField?.visibility = View.GONE
        cell.editField?.isEnabled = false
        cell.titleLabel?.visibility = View.VISIBLE
        cell.editField?.let {
            MediaSessionCompat.E4(it, !item.isFolder)
        }
        val icon : Drawable
        if (item.isFolder) {

            // context!! throws if a cell is built while the fragment is detached.
            icon = ContextCompat.getDrawable( context!!, 2131165591)!!
            val accessory= ContextCompat.getDrawable(context!!, R.drawable.icon_arrow_right)!!
            val imageView = ImageView( context!!)
            imageView.setImageDrawable(accessory)
            imageView.setColorFilter(AppColor.iconTint)
            cell.setAccessoryView(imageView)
            cell.titleLabel?.gravity = GravityCompat.START or Gravity.CENTER_VERTICAL
            cell.subtitleLabel?.visibility = View.GONE
        }
        else {
            icon = SongUtility.getSongTypeIcon( item.songType )
            cell.setAccessoryView(null)
            cell.titleLabel?.gravity = GravityCompat.START or Gravity.BOTTOM
            cell.subtitleLabel?.visibility = View.VISIBLE

        }
        cell.thumbnailView?.setImageDrawable(icon)
        cell.titleLabel?.text = item.name
        cell.subtitleLabel?.text = item.size
        cell.favoriteButton.visibility = View.GONE
        return cell
    }

    /**
     * Drops cached views, just as onDestroyView does.
     */
    override fun clearViews() {
        viewCache.clear()
    }

}
