/*
 * Shows the current song's PDF score full-screen, loaded from a file named after the song under
 * the app's internal directory, and lets pedal presses turn its pages. On load the screen
 * registers as a delegate of the song control selector, and on unload it removes itself again.
 * While the screen is visible it listens for "updateModelByDevice" notifications and maps pedal
 * presses to next or previous page. Its action bar hides itself after 8 seconds with no
 * interaction. autoCloseHandler holds the pending hide, and every interaction cancels and replaces
 * it.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.github.barteksc.pdfviewer.util.FitPolicy
import java.io.File
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentSongMainPdfBinding
import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.model.global.extensions.joinPath
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.pdf.PDFScoreDownloaderImpl
import jp.co.dalratix.smartpianist.parametercontroller.song.pdf.PDFScorePageTurning
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu.CommonMenuFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingMainFragment
import jp.co.dalratix.smartpianistcore.InstrumentType

class SongMainPDFBaseFragment : CommonFragment(), SongControllerDelegate {
    /** Set and cleared by the screen's own life cycle. */
    var isPdfShown = false

    companion object {}

    /**
     * Assigned in onCreateView. Every other method reads it, so none of them may run before the
     * view is created.
     */
    lateinit var binding: FragmentSongMainPdfBinding
    val lifeDetector = LifeDetector("SongMainPDFBaseFragment")
    /**
     * Main-looper handler that holds the pending auto-hide of the action bar. It is null when no
     * hide is scheduled. It is replaced by updateAutoCloseTimer and cleared when the bar hides or
     * the screen disappears.
     */
    var autoCloseHandler: Handler? = null

    override fun viewDidAppear(animated: Boolean) {
        this.viewDidAppearHandler?.invoke()

        val weakSelf = WeakReference(this)
        // The observer captures only a weak reference, so the subscription does not keep the
        // screen alive. userInfo["paramID"] is an index into Pid.values(), and getOrNull turns an
        // out-of-range index into null, which falls to the else branch.
        NotificationCenter.shared.addObserverFor(this, { userInfo ->
            weakSelf.get()?.also { self ->
                val key = userInfo["paramID"]
                val i = key as Int
                val pid = Pid.values().getOrNull(i)
                when(pid) {
                    // Only the four pedal action parameters are handled; every other parameter
                    // change is ignored here.
                    Pid.PEDAL_ACTION_RIGHT, Pid.PEDAL_ACTION_CENTER, Pid.PEDAL_ACTION_LEFT, Pid.PEDAL_ACTION_AUX -> {
                        val weakSelf = WeakReference(self)
                        CommonUtility.runOnUiThread {
                            weakSelf.get()?.also { self ->
                                val obj = userInfo["data"]
                                val b = obj as Boolean
                                // Only a true "data" value acts on the score, so a pedal release
                                // does nothing.
                                if (b) {
                                    val storage = parameterStorage
                                    // First rule: when PEDAL_TURN_SCORE converts to true, the
                                    // center pedal means Next and the left pedal means Previous.
                                    // Right, aux, a false setting or a non-Boolean value all leave
                                    // turning null.
                                    var turning = ((storage.getConvertedValue(Pid.PEDAL_TURN_SCORE)) as? Boolean)
                                        ?.let { b1 ->
                                            if (b1) { // If enabled
                                                when (pid) {
                                                    Pid.PEDAL_ACTION_CENTER -> PDFScorePageTurning.Next
                                                    Pid.PEDAL_ACTION_LEFT -> PDFScorePageTurning.Previous
                                                    else -> null
                                                }
                                            } else null
                                        }

                                    // Fallback: the pedal's own assignment value decides instead.
                                    // For example, if score turning is off and PEDAL_ASSIGN_LEFT
                                    // reads 3075, a left press gives Previous; any other value
                                    // leaves turning null and nothing happens.
                                    if (turning == null) {
                                        turning = when (pid)
                                        {
                                            Pid.PEDAL_ACTION_RIGHT -> (storage.getConvertedValue(Pid.PEDAL_ASSIGN_RIGHT)) as? Int
                                            Pid.PEDAL_ACTION_CENTER -> (storage.getConvertedValue(Pid.PEDAL_ASSIGN_CENTER)) as? Int
                                            Pid.PEDAL_ACTION_LEFT -> (storage.getConvertedValue(Pid.PEDAL_ASSIGN_LEFT)) as? Int
                                            Pid.PEDAL_ACTION_AUX -> (storage.getConvertedValue(Pid.PEDAL_ASSIGN_AUX)) as? Int
                                            else -> null
                                        }?.let { i1 ->
                                            // Pedal assignment values that turn the score forward or back
                                            when (i1) {
                                                2819 -> PDFScorePageTurning.Next
                                                3075 -> PDFScorePageTurning.Previous
                                                else -> null
                                            }
                                        }
                                    }

                                    // jumpTo is called with animation off, so the page changes at
                                    // once.
                                    if (turning != null) {
                                        when(turning) {
                                            PDFScorePageTurning.Next -> {
                                                val index = self.binding.pdfView.currentPage
                                                if (index < self.binding.pdfView.pageCount) {
                                                    self.binding.pdfView.jumpTo(self.binding.pdfView.currentPage + 1, false)
                                                }
                                            }
                                            PDFScorePageTurning.Previous -> {
                                                // Keeps the index from going below the first page,
                                                // 0.
                                                if (self.binding.pdfView.currentPage > 0) {
                                                    val index = self.binding.pdfView.currentPage
                                                    self.binding.pdfView.jumpTo(index - 1, false)
                                                }
                                            }
                                            else -> Unit
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }, "updateModelByDevice")

        this.updateAutoCloseTimer()
    }

    /**
     * Cancels the pending auto-hide so it cannot fire after the screen has gone.
     */
    override fun viewDidDisappear(animated: Boolean) {
        this.autoCloseHandler?.also { handler ->
            handler.removeCallbacksAndMessages(null)
        }
        this.autoCloseHandler = null

        this.viewDidDisappearHandler?.invoke()
    }

    override fun setPlaybackEnabled(enabled: Boolean) {
    }

    override fun onSongStarted() {
    }

    override fun onSongEnded() {
    }

    override fun onSongSelected() {
    }

    fun onSongControlReleased() {
        // Undoes the addDelegate in showSongPdf. The !! means the selector must still exist when
        // the screen unloads.
        SongRecController.instance.songControlSelector!!.removeDelegate(this)
        this.isPdfShown = false
    }

    override fun onSongCancelled() {
    }

    override fun onSongIndexChanged(index: Int) {
    }

    override fun onPartValueChanged(partIndex: Int, value: Int) {}

    /**
     * Leaves the screen in place when a recording screen is on top or the selected song kind is
     * pdf. Otherwise it navigates away: to the phone base screen when the app is in the
     * background, or to the master screen when it is not.
     */
    override fun onSongReset() {
        val currentFragment = ActivityStore.currentActivity?.lastFragment
        if (currentFragment is RecordingMainFragment) return
        if (SongRecController.instance.songControlSelector!!.songKind == SelectSongKind.pdf) return

        val fragment = if (CommonUtility.isAppInBackground) SongMainPhoneBaseFragment.newInstance() else SongMainMasterFragment.create()
        MMDrawerMenu.shared.navigateTo(fragment, false, null)
    }

    fun setActionBarVisible(visible: Boolean) {
        // Returns early when the bar is already in the requested state, so repeated requests do
        // not replay the animations or restart the timer.
        if ((this.binding.actionBar.visibility == View.VISIBLE && visible) ||
                (this.binding.actionBar.visibility == View.GONE && !visible)) {
            return
        }

        val showActionBarAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.common_actionbar_show)
        val showRootLayoutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.common_rootlayout_show)
        val hideActionBarAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.common_actionbar_hide)
        val hideRootLayoutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.common_rootlayout_hide)

        // Hiding first drops any pending auto-hide, so no timer runs while the bar is hidden.
        if (!visible) {
            val weakSelf = WeakReference(this)
            CommonUtility.runOnUiThread {
                weakSelf.get()?.also { self ->
                    self.autoCloseHandler?.also { handler ->
                        handler.removeCallbacksAndMessages(null)
                    }
                    self.autoCloseHandler = null
                }
            }

            this.binding.actionBar.startAnimation(hideActionBarAnimation)
            this.binding.actionBar.visibility = View.GONE

            // On a standalone instrument the root layout is left alone; showSongPdf has already
            // set it GONE.
            if (dbManagerProvider.getCurrentInstType() != InstrumentType.standalone) {
                this.binding.rootLayout.startAnimation(hideRootLayoutAnimation)
                this.binding.rootLayout.visibility = View.GONE
            }
        }
        else {
            this.binding.actionBar.startAnimation(showActionBarAnimation)
            this.binding.actionBar.visibility = View.VISIBLE

            if (dbManagerProvider.getCurrentInstType() != InstrumentType.standalone) {
                this.binding.rootLayout.visibility = View.VISIBLE
                this.binding.rootLayout.startAnimation(showRootLayoutAnimation)
            }

            // After showing, a one-shot background thread waits 400 ms, quits itself and then
            // restarts the auto-hide timer, so the 8-second countdown starts from that point.
            HandlerThread("\u30ca\u30d3\u30d0\u30fc\u8868\u793a").also { h ->
                h.start()
                Handler(h.looper).postDelayed({
                    h.quitSafely()
                    this.updateAutoCloseTimer()
                }, 400)
            }
        }
    }

    /**
     * Cancels any pending hide and schedules a new one 8000 ms later on the main looper. Because
     * the title, action bar and divider taps all call this, each tap pushes the hide back. For
     * example, a tap at 0 s and another at 5 s hide the bar at 13 s.
     */
    fun updateAutoCloseTimer() {
        val weakSelf = WeakReference(this)
        CommonUtility.runOnUiThread {
            weakSelf.get()?.also { self1 ->
                val weakSelf = WeakReference(self1)
                CommonUtility.runOnUiThread {
                    weakSelf.get()?.also { self ->
                        self.autoCloseHandler?.also { handler ->
                            handler.removeCallbacksAndMessages(null)
                        }
                        self.autoCloseHandler = null
                    }
                }

                // A fresh handler replaces the field, so the cancellation above removes only
                // callbacks from the previous handler.
                self1.autoCloseHandler = Handler(Looper.getMainLooper())

                // When it runs, the runnable first posts itself again 8000 ms later through the
                // current handler, then asks on the UI thread for the bar to hide. Hiding clears
                // that handler.
                val autoClose = object : Runnable{
                    override fun run() {
                        self1.autoCloseHandler?.also { handler ->
                            handler.postDelayed(this, 8000)
                        }
                        val weakSelf = WeakReference(self1)
                        CommonUtility.runOnUiThread {
                            weakSelf.get()?.also { self ->
                                self.setActionBarVisible(false)
                            }
                        }
                    }
                }
                self1.autoCloseHandler?.postDelayed(autoClose, 8000)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is created from the inflated view and stored before any listener can use it.
        val view = inflater.inflate(R.layout.fragment_song_main_pdf, container, false)
        this.binding = FragmentSongMainPdfBinding.bind(view)

        this.binding.titleView.text = Localize.getMessage(2131821774)

        // Swallows taps so they do not reach the views behind
        this.binding.imageView.setOnClickListener { }
        this.binding.titleView.setOnClickListener { this.updateAutoCloseTimer() }
        // Tapping the score toggles the action bar. Showing it also restarts the auto-hide timer
        // through setActionBarVisible.
        this.binding.pdfView.setOnClickListener {
            this.setActionBarVisible(this.binding.actionBar.visibility != View.VISIBLE)
        }
        this.binding.actionBar.setOnClickListener { this.updateAutoCloseTimer() }
        this.binding.dividerView.setOnClickListener { this.updateAutoCloseTimer() }
        return view
    }

    // The score is shown while the screen's view stands (the life cycle that sets and clears isPdfShown).
    override fun viewDidLoad() = showSongPdf()

    /**
     * Paired with viewDidLoad: releases the delegate registration and clears isPdfShown.
     */
    override fun viewDidUnload() = onSongControlReleased()

    /**
     * Marks the score as shown, sets the embedded main menu to the song app type and opens the
     * score file. The cast requires the child fragment at main_menu to be a CommonMenuFragment.
     */
    fun showSongPdf() {
        this.isPdfShown = true
        val manager = this.getChildFragmentManager()
        val navigation = manager.findFragmentById(R.id.main_menu)
        (navigation as CommonMenuFragment).mainAppType = MainAppType.song

        val repository = PDFScoreDownloaderImpl()
        // For a file name "abc" the path is <internal dir>/BralaNo/abc.pdf.
        val localDirPath = joinPath(FileLocation.getDirectoryPath(DirectoryType.internalDirectory)!!, "BralaNo")
        val songController = SongRecController.instance

        val currentSong = songController.songControlSelector!!.currentSong
        // A null song, a null file name or an empty file name gives a null path. In that case
        // nothing is loaded and the view shows only its background color.
        val filePathString = currentSong?.fileName
            ?.takeIf { fileName -> fileName.isNotEmpty() }
            ?.let { fileName -> joinPath(localDirPath, fileName + ".pdf") }

        if (filePathString != null) {
            // The viewer allows swiping and double-tap zoom and puts 1 unit of spacing between
            // pages. Pages fit the width when the app is in the background and the height
            // otherwise. load() starts reading the file.
            this.binding.pdfView.useBestQuality(false)
            val configurator = this.binding.pdfView.fromFile(File(filePathString))
            configurator.enableSwipe(true)
            configurator.spacing(1)
            configurator.pageFitPolicy(if (CommonUtility.isAppInBackground) FitPolicy.WIDTH else FitPolicy.HEIGHT)
            configurator.enableDoubletap(true)
            configurator.load()
        }

        this.binding.pdfView.setBackgroundColor(AppColor.pdfBackgroundColor)

        // Registers for song callbacks; onSongControlReleased removes this registration again.
        songController.songControlSelector!!.addDelegate(this)

        val shownSong = songController.songControlSelector!!.currentSong
        // The page-number label is filled from the current song, or emptied when there is no song.
        if (shownSong != null) this.binding.pageNumberView.text = MediaSessionCompat.d2(shownSong)
        if (shownSong == null) this.binding.pageNumberView.text = ""
        this.binding.dividerView.setBackgroundColor(AppColor.dividerColor)

        // A standalone instrument starts with the root layout hidden. setActionBarVisible never
        // shows it again in that mode.
        if (dbManagerProvider.getCurrentInstType() == InstrumentType.standalone) {
            this.binding.rootLayout.visibility = View.GONE
        }
    }
}
