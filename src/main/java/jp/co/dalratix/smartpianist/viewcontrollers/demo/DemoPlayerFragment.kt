/*
 * Runs the demo playback screen by binding the demo presenter's reactive outputs to the title,
 * time labels, slider, play button, loading indicator and close button, and by forwarding taps and
 * slider moves to the demo player controller. viewDidLoad puts the bindings into one
 * CompositeDisposable, and viewDidUnload clears it. setEventHandlers and removeEventHandlers add
 * and drop DemoController callbacks that are keyed on this fragment. Those callbacks, the close
 * button, the back key and presenter errors all end in demoClose, which sends one close request
 * until dismissPlayVC resets its guard. A repeating main-looper timer hides the navigation bar and
 * controls about 8 seconds after playback changes or after they are shown.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.demo

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentDemoPlayerBinding
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.newarchitecture.di.DemoDependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.demo.DemoController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu.HumbergerMenu
import jp.co.dalratix.smartpianistcore.ConnectionType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

/**
 * Receives onPlaybackReset and onPlayTimeChanged through the delegate that viewDidLoad assigns to
 * the playback control view.
 */
class DemoPlayerFragment : CommonFragment(), DemoPlaybackControlViewDelegate {
    companion object {
        /**
         * Acts at most once per fragment, because isTerminating is set to true here and is never
         * reset in this class. It turns the close reason into the mode to switch to, then hands
         * that mode to demoClose.
         */
        private fun terminateDemoPlayerVC(fragment: DemoPlayerFragment, closeRequest: CloseRequestFromAction) {
            val fragmentReference = WeakReference(fragment)
            CommonUtility.runOnUiThread {
                val f = fragmentReference.get()
                if (f != null) {
                    if (f.isTerminating.not()) {
                        f.isTerminating = true
                        // For example, connectChanged(ble) gives piano, while any other connection
                        // type gives null, which means close without picking a mode.
                        // metronomePlayChanged gives style when HumbergerMenu.hasStyleMenu() is
                        // true, and piano otherwise.
                        val mainAppType: MainAppType? = when (closeRequest) {
                            CloseRequestFromAction.none -> null
                            is CloseRequestFromAction.connectChanged -> {
                                when (closeRequest.rawValue) {
                                    ConnectionType.ble -> MainAppType.piano
                                    else -> null
                                }
                            }
                            CloseRequestFromAction.songSelectChanged -> MainAppType.song
                            CloseRequestFromAction.songPlayChanged -> MainAppType.song
                            CloseRequestFromAction.stylePlayChanged -> MainAppType.style
                            CloseRequestFromAction.rhythmPlayChanged -> {
                                MainAppType.piano
                            }
                            CloseRequestFromAction.metronomePlayChanged -> {
                                if (HumbergerMenu.hasStyleMenu()) {
                                    MainAppType.style
                                } else {
                                    MainAppType.piano
                                }
                            }
                        }
                        // demoClose keeps its own isDemoClosing guard, so a close already started
                        // by the button is not sent a second time.
                        f.demoClose(mainAppType)
                    }
                }
            }
        }
    }

    private val lifeDetector = LifeDetector("DemoPlayerViewController")
    private val demoController = DemoController.instance
    /**
     * Input side of the demo player: closeRequest, onPlayPause and sliderChanged are pushed into
     * it.
     */
    private val demoPlayerController = DemoDependencySetup.shared.demoPlayerController
    /**
     * Output side: every stream that viewDidLoad binds comes from here.
     */
    private val demoPlayerPresenter = DemoDependencySetup.shared.demoPlayerPresenter
    private val disposables = CompositeDisposable()
    /**
     * Guards terminateDemoPlayerVC; once true it stays true for the life of this instance.
     */
    private var isTerminating = false
    /**
     * Mode recorded by demoClose; null means closing without switching mode.
     */
    private var selectedMainAppType: MainAppType? = null
    /**
     * True from the moment demoClose sends closeRequest until dismissPlayVC runs.
     */
    private var isDemoClosing = false
    /**
     * Main-looper handler that holds the pending auto-hide runnable; it is null when no timer is
     * armed.
     */
    private var autoCloseHandler: Handler? = null
    /**
     * Background thread used only for the 400 ms wait after showing the bar; clearAutoCloseTimer
     * quits it.
     */
    private var navigationBarThread: HandlerThread? = null

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDemoPlayerBinding
    private lateinit var closeButton: TextView
    private lateinit var playbackControlView: DemoPlaybackControlView
    private lateinit var activityIndicator: UIActivityIndicatorView

    /** Runs when the screen's opening animation has finished. */
    var animationCompletion: (() -> Unit)? = null

    /**
     * Caches the views that viewDidLoad reads, so it must run before viewDidLoad.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_demo_player, container, false)
        binding = FragmentDemoPlayerBinding.bind(rootView)
        closeButton = binding.navigationBar.findViewById(R.id.doneButton)
        playbackControlView = binding.playbackControlView
        activityIndicator = binding.indicator
        return rootView
    }

    override fun onAnimationComplete(animated: Boolean) {
        animationCompletion?.invoke()
    }

    override fun viewDidLoad() {
        // Set before the context check, so the flag is true even when the setup below is skipped.
        isViewLoaded = true

        // Without a non-null getContext() the view is left unconfigured: no bindings, listeners or
        // subscriptions are set up.
        if (getContext() == null) return
        binding.navigationBar.findViewById<TextView>(R.id.title).text = titleText
        closeButton.text = Localize.getString(2131821227)

        closeButton.setOnClickListener {
            onCloseButtonTapped()
        }

        playbackControlView.delegate = this

        // Subscriptions that go through this reference do nothing once the fragment has been
        // collected.
        val fragment = WeakReference(this)
        disposables += demoPlayerPresenter.currentDemoTitle
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { title ->
                val f = fragment.get()
                if (f != null) {
                    f.binding.navigationBar.findViewById<TextView>(R.id.title).text = title.value
                }
            }

        disposables += demoPlayerPresenter.positionText
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { playbackControlView.playTimeLabel.text = it.value ?: "" }

        disposables += demoPlayerPresenter.totalTimeText
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { playbackControlView.totalTimeLabel.text = it }

        disposables += demoPlayerPresenter.playbackProgress
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { value ->
                val f = fragment.get()
                if (f != null) {
                    f.playbackControlView.setSliderValue(value)
                }
            }

        // isDemoPlayable is subscribed twice: here it drives the slider, and further down it
        // drives the play/stop button.
        disposables += demoPlayerPresenter.isDemoPlayable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { enabled ->
                val f = fragment.get()
                if (f != null) {
                    f.playbackControlView.setSliderEnabled(enabled)
                }
            }

        disposables += demoPlayerPresenter.isNotLoading
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { closeButton.isEnabled = it }

        disposables += demoPlayerPresenter.isDemoPlayable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { playbackControlView.playStopButton.isEnabled = it }

        disposables += demoPlayerPresenter.playButtonIcon
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { playbackControlView.playStopButton.setImageDrawable(it.value) }

        disposables += demoPlayerPresenter.player
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { }

        // true stops the indicator and false starts it. The indicator listener below then switches
        // the background between black and clear.
        disposables += demoPlayerPresenter.isReady
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { hidden ->
                if (hidden) {
                    activityIndicator.stopAnimating()
                } else {
                    activityIndicator.startAnimating()
                }
            }

        disposables += demoPlayerPresenter.uiLock
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { locked ->
                binding.linearLayout.isClickable = locked
            }

        // Not added to disposables; the subscription disposes itself once it fires.
        var currentDemoDisposable: Disposable? = null
        // There is no observeOn here; dismissPlayVC moves its own work through
        // CommonUtility.runOnUiThread. After the first distinct value the subscription disposes
        // itself, so dismissPlayVC runs at most once per viewDidLoad.
        currentDemoDisposable = demoPlayerPresenter.currentDemo
            .distinctUntilChanged()
            .subscribe {
                currentDemoDisposable?.dispose()
                val f = fragment.get()
                if (f != null) {
                    f.dismissPlayVC()
                }
            }

        // Each new distinct error message closes the screen with no mode selected.
        disposables += demoPlayerPresenter.errorMessage
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val f = fragment.get()
                if (f != null) {
                    f.demoClose(null)
                }
            }

        disposables += demoPlayerPresenter.playStateChanges
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { fragment.get()?.updateAutoCloseTimer() }

        binding.frameLayout.setOnClickListener {
            // Toggles the bars: while they are visible this passes true and hides them; otherwise
            // it passes false and shows them.
            setNavigationBarVisible(binding.navigationController.getVisibility() == View.VISIBLE)
        }

        binding.indicator.setOnAnimateListener(object : UIActivityIndicatorView.OnAnimationListener {
            override fun onStart() {
                if (getContext() != null) {
                    binding.relativeLayout.setBackgroundColor(UIColor.black)
                }
            }

            override fun onStop() {
                if (getContext() != null) {
                    binding.relativeLayout.setBackgroundColor(UIColor.clear)
                }
            }
        })

        // The root must hold focus to receive key events, which the listener below needs.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        // Consumes the back key on both down and up, so default back handling does not run for it.
        // Closing happens only on ACTION_UP, so one press closes once.
        binding.root.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    onCloseButtonTapped()
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * clear, not dispose, keeps the container usable so the next viewDidLoad can add to it again.
     */
    override fun viewDidUnload() {
        if (disposables.isDisposed.not()) {
            disposables.clear()
        }
        isViewLoaded = false
    }

    /**
     * Each callback is registered with this fragment as owner, which is the key
     * removeEventHandlers uses to drop it. Each one holds only a weak reference and maps its
     * controller event to a close reason.
     */
    override fun setEventHandlers(animated: Boolean) {
        FIRAnalyticsWrapper.shared.logScreen("Demo - Play")
        val fragmentReference = WeakReference(this)
        demoController.instrumentHandlers.addHandler(arrayOf(), this) {
            val fragment = fragmentReference.get()

            // Read when the callback fires, so the mapping uses the connection type current at
            // that moment.
            val connectionType: ConnectionType =
                DependencySetup.shared.appStateStore.current.connectionState.connectionType

            if (fragment != null) {
                terminateDemoPlayerVC(fragment, CloseRequestFromAction.connectChanged(connectionType))
            }
        }

        demoController.restoreHandlers.addHandler(arrayOf(), this) {
            val fragment = fragmentReference.get()
            if (fragment != null) {
                terminateDemoPlayerVC(fragment, CloseRequestFromAction.songSelectChanged)
            }
        }

        demoController.playStatusHandlers.addHandler(arrayOf(), this) {
            val fragment = fragmentReference.get()
            if (fragment != null) {
                terminateDemoPlayerVC(fragment, CloseRequestFromAction.songPlayChanged)
            }
        }

        demoController.stopHandlers.addHandler(arrayOf(), this) {
            val fragment = fragmentReference.get()
            if (fragment != null) {
                terminateDemoPlayerVC(fragment, CloseRequestFromAction.stylePlayChanged)
            }
        }

        demoController.pauseHandlers.addHandler(arrayOf(), this) {
            val fragment = fragmentReference.get()
            if (fragment != null) {
                terminateDemoPlayerVC(fragment, CloseRequestFromAction.rhythmPlayChanged)
            }
        }

        demoController.resumeHandlers.addHandler(arrayOf(), this) {
            val fragment = fragmentReference.get()
            if (fragment != null) {
                terminateDemoPlayerVC(fragment, CloseRequestFromAction.metronomePlayChanged)
            }
        }
    }

    /**
     * Also cancels the auto-hide timer, so no hide runnable fires after the handlers are gone.
     */
    override fun removeEventHandlers(animated: Boolean) {
        clearAutoCloseTimer()
        demoController.run {
            instrumentHandlers.removeHandler(this@DemoPlayerFragment)
            restoreHandlers.removeHandler(this@DemoPlayerFragment)
            playStatusHandlers.removeHandler(this@DemoPlayerFragment)
            stopHandlers.removeHandler(this@DemoPlayerFragment)
            pauseHandlers.removeHandler(this@DemoPlayerFragment)
            resumeHandlers.removeHandler(this@DemoPlayerFragment)
        }
    }

    /**
     * Restarts the auto-hide countdown, then sends a play/pause toggle to the controller.
     */
    override fun onPlaybackReset() {
        val fragment = WeakReference(this)
        CommonUtility.runOnUiThread {
            val f = fragment.get()
            if (f != null) {
                f.updateAutoCloseTimer()
                f.demoPlayerController.onPlayPause.onNext(Unit)
            }
        }
    }

    private fun onCloseButtonTapped() {
        val fragment = WeakReference(this)
        CommonUtility.runOnUiThread {
            val f = fragment.get()
            if (f != null) {
                f.demoClose(null)
            }
        }
    }

    /**
     * Only the first call sends closeRequest; later calls do nothing until dismissPlayVC clears
     * isDemoClosing. The mode and the clickable lock are set before the request is sent.
     */
    private fun demoClose(mainAppType: MainAppType?) {
        val fragment = WeakReference(this)
        CommonUtility.runOnUiThread {
            val f = fragment.get()
            if (f != null) {
                if (f.isDemoClosing.not()) {
                    f.isDemoClosing = true
                    f.selectedMainAppType = mainAppType
                    binding.linearLayout.isClickable = true
                    f.demoPlayerController.closeRequest.onNext(Unit)
                }
            }
        }
    }

    /**
     * Undoes demoClose's lock and guard, so a later close can send a request again.
     */
    private fun dismissPlayVC() {
        val fragment = WeakReference(this)
        CommonUtility.runOnUiThread {
            val f = fragment.get()
            if (f != null) {
                binding.linearLayout.isClickable = false
                f.isDemoClosing = false
            }
        }
    }

    /**
     * Removes any pending auto-hide runnables and stops the wait thread; when either field is
     * null, the ?. calls skip it.
     */
    private fun clearAutoCloseTimer() {
        val fragment = WeakReference(this)
        CommonUtility.runOnUiThread {
            val f = fragment.get()
            if (f != null) {
                f.autoCloseHandler?.removeCallbacksAndMessages(null)
                f.autoCloseHandler = null
                f.navigationBarThread?.quit()
                f.navigationBarThread = null
            }
        }
    }

    /**
     * true hides and false shows. The early return skips the animation when the bar is already in
     * that state, for example hidden=true with the bar already GONE.
     */
    private fun setNavigationBarVisible(hidden: Boolean) {
        if (getContext() == null) return
        val navigationController = binding.navigationController
        if (navigationController.getVisibility() == (if (hidden) View.GONE else View.VISIBLE)) {
            return
        }

        val navigationInAnimation =
            AnimationUtils.loadAnimation(getContext(), 2130772010)
        val controlInAnimation =
            AnimationUtils.loadAnimation(getContext(), 2130772005)
        val navigationOutAnimation =
            AnimationUtils.loadAnimation(getContext(), 2130772018)
        val controlOutAnimation =
            AnimationUtils.loadAnimation(getContext(), 2130772012)

        if (hidden) {
            // Stops the repeating timer while the bars are hidden, so it does not keep hiding
            // them.
            clearAutoCloseTimer()

            navigationController.startAnimation(navigationOutAnimation)
            navigationController.setVisibility(View.GONE)

            binding.playbackControlView.startAnimation(controlOutAnimation)
            binding.playbackControlView.setVisibility(View.GONE)
        } else {
            navigationController.startAnimation(navigationInAnimation)
            navigationController.setVisibility(View.VISIBLE)

            binding.playbackControlView.startAnimation(controlInAnimation)
            binding.playbackControlView.setVisibility(View.VISIBLE)

            // Waits 400 ms on this thread, then restarts the countdown through
            // updateAutoCloseTimer, which moves its work through runOnUiThread. quitSafely ends
            // the thread after this message.
            val thread = HandlerThread("ナビバー表示")
            thread.start()
            navigationBarThread = thread
            val handler = Handler(thread.getLooper())
            handler.postDelayed({
                thread.quitSafely()
                updateAutoCloseTimer()
            }, 400L)
        }
    }

    /**
     * Each call replaces any earlier timer through clearAutoCloseTimer, so only one auto-hide
     * runnable is pending. With delayMillis 8000, the bars hide 8 s after the last call and again
     * every 8 s after that.
     */
    private fun updateAutoCloseTimer() {
        val fragment = WeakReference(this)
        CommonUtility.runOnUiThread {
            val f = fragment.get()
            if (f != null) {
                // Re-arms itself and hides the navigation bar each time it fires.
                val autoCloseTimer = object : Runnable {
                    override fun run() {
                        // Posts itself again before hiding, which keeps the timer repeating until
                        // clearAutoCloseTimer removes it.
                        autoCloseHandler?.postDelayed(this, delayMillis)
                        val fragment = WeakReference(f)
                        CommonUtility.runOnUiThread {
                            val ff = fragment.get()
                            if (ff != null) {
                                ff.setNavigationBarVisible(true)
                            }
                        }
                    }
                    val delayMillis = 8000L
                }
                f.clearAutoCloseTimer()
                f.autoCloseHandler = Handler(Looper.getMainLooper())
                f.autoCloseHandler?.postDelayed(autoCloseTimer, autoCloseTimer.delayMillis)
            }
        }
    }

    /**
     * Sends the slider time to the controller as a Float, for example 12.5 becomes 12.5f.
     * linearLayout is made clickable just for the duration of the send.
     */
    override fun onPlayTimeChanged(playTime: Double) {
        val fragment = WeakReference(this)
        CommonUtility.runOnUiThread {
            val f = fragment.get()
            if (f != null) {
                binding.linearLayout.isClickable = true
                f.demoPlayerController.sliderChanged.onNext(playTime.toFloat())
                binding.linearLayout.isClickable = false
            }
        }
    }
}
