/*
 * Drives the piano's environment setting: a carousel of reverb types and a reverb-depth slider.
 * The carousel is stepped by arrow images, side buttons or horizontal swipes. viewDidLoad picks
 * the depth Pid, builds the carousel and wires the controls. refreshOnActivate, run from
 * viewDidAppear, loads the slider and moves the carousel and labels to pianoController.reverbType.
 * Slider moves go out through pcrSender and reverb steps through pianoController.setPianoReverb;
 * both result callbacks re-read state on the UI thread through weak references. Device changes
 * arrive through the "updateModelByDevice" observer and onReverbChanged, and both registrations
 * end in viewDidDisappear.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.piano.pianosetting

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentPianoSettingEnvironmentBinding
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.applyPianoVoiceParams
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.repository.PianoDefaultRepositoryImpl
import jp.co.dalratix.smartpianist.parametercontroller.piano.PianoController
import jp.co.dalratix.smartpianist.parametercontroller.piano.PianoControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.piano.PianoParameterDirection
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.CarouselAssembly
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageable
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageableDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISwipeGestureRecognizer
import jp.co.dalratix.smartpianistcore.protocols.data.repository.piano.PianoDefaultRepository
import kotlin.math.abs

class PianoSettingEnvironmentFragment: CommonFragment(), ParameterRangeManageableDelegate, PianoControllerDelegate {

    val lifeDetector: LifeDetector = LifeDetector("PianoSettingEnvironmentViewController")

    lateinit var binding: FragmentPianoSettingEnvironmentBinding

    private val pianoController: PianoController = PianoController.defaultInstance
    private val parameterManager: ParameterManager = ParameterManager.shared
    private val pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender
    private val pianoDefaultRepository: PianoDefaultRepository = PianoDefaultRepositoryImpl()

    /**
     * The depth parameter the slider reads and writes. It is set once in viewDidLoad and compared
     * with incoming device notifications.
     */
    private lateinit var paramID: Pid
    /**
     * Guards against overlapping carousel moves: changeReverbType returns at once while it is
     * true. It is set just before an animation and cleared in that animation's completion, or
     * cleared at once when no animation can start.
     */
    var isChangingReverbType: Boolean = false

    /**
     * Built in viewDidLoad with one item per entry of PianoController.reverbs, in list order, so a
     * carousel position equals a reverb index. The last position also serves for an unknown type
     * or a piano without reverb type.
     */
    private lateinit var reverbCarousel: CarouselAssembly

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.fragment_piano_setting_environment, container, false)
        binding = FragmentPianoSettingEnvironmentBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Registers for "updateModelByDevice" before refreshing, so a device change that arrives while
     * the screen is shown reaches the slider. viewDidDisappear removes the observer.
     */
    override fun viewDidAppear(animated: Boolean) {
        this.viewDidAppearHandler?.invoke()
        NotificationCenter.shared.addObserverFor(
            this,
            { notification ->
                if (this.context != null) {
                    // Only a notification for the depth Pid this screen shows moves the slider.
                    // For example, paramID 344 is ignored while this.paramID is Pid.VRMREV_DEPTH.
                    CommonUtility.runOnUiThread {
                        val paramID = notification.get("paramID") as? Int
                        // 337: Pid.VRMREV_DEPTH, 344: Pid.REV_DEPTH_MAIN
                        if (paramID != null && ((paramID == 337 && this.paramID == Pid.VRMREV_DEPTH) || (paramID == 344 && this.paramID == Pid.REV_DEPTH_MAIN))) {
                            val data = notification.get("data") as? Int
                            if (data != null) {
                                // The slider write is handed to the UI thread once more and looks
                                // the fragment up again through a weak reference. The write is
                                // skipped if the fragment is gone.
                                val fragmentWeakRef = WeakReference(this)
                                CommonUtility.runOnUiThread {
                                    val f = fragmentWeakRef.get() ?: return@runOnUiThread
                                    f.binding.sliderView?.setValueOnlyNoTracking(data.toDouble())
                                }
                            }
                        }
                    }
                }
            },
            "updateModelByDevice"
        )
        refreshOnActivate(resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun viewDidLoad() {
            // Cleared again in viewDidDisappear.
            this.isViewLoaded = true

            this.binding.frameContainer.findViewById<TextView>(R.id.title).setText(this.navigationTitle)
            this.binding.frameContainer.findViewById<TextView>(R.id.title).setOnClickListener { this.activity?.onBackPressed() }
            // When CommonUtility.isAppInBackground is true, the back image also pops the screen.
            // Otherwise the back image is hidden and the two side buttons are shown;
            // refreshReverbView hides them again when the piano has no reverb type.
            if (CommonUtility.isAppInBackground) {
                this.binding.frameContainer.findViewById<ImageView>(R.id.back_button).setOnClickListener { this.activity?.onBackPressed() }
            } else {
                this.binding.frameContainer.findViewById<ImageView>(R.id.back_button).setVisibility(View.GONE)
                this.binding.rightButton.setVisibility(View.VISIBLE)
                this.binding.leftButton.setVisibility(View.VISIBLE)
            }


            // Replaces the navigationTitle text set just above with a localized message.
            this.binding.frameContainer.findViewById<TextView>(R.id.title).setText(Localize.getMessage(2131821259))

            this.binding.titleText.setText(Localize.getMessage(2131821256))
            this.binding.valueText.setText(Localize.getLabel(if (MediaSessionCompat.K2(Pid.REVERB_TYPE, null, 2)) 2131820793 else 2131820792))

            // A VRM voice gets Pid.VRMREV_DEPTH only when MediaSessionCompat.K2 returns true for
            // it. Every other case, including any non-VRM voice, uses Pid.REV_DEPTH_MAIN.
            this.paramID = if (pianoController.pianoVoiceIndex.let { PianoController.pianoVoices[it] }.isVRM) {
                if (MediaSessionCompat.K2(Pid.VRMREV_DEPTH, null, 2)) Pid.VRMREV_DEPTH else Pid.REV_DEPTH_MAIN
            } else {
                Pid.REV_DEPTH_MAIN
            }
            // Without a reverb type no tap, button or swipe listener is attached, so the reverb
            // cannot be stepped from this screen.
            if (this.pianoController.hasReverbType) {
                // topIconImage and rightButton step to the previous reverb; arrowImage and
                // leftButton step to the next. refreshReverbView writes into each button the name
                // of the reverb it leads to.
                this.binding.topIconImage.setOnClickListener { this.changeReverbType(PianoParameterDirection.prev) }
                this.binding.rightButton.setOnClickListener { this.changeReverbType(PianoParameterDirection.prev) }
                this.binding.arrowImage.setOnClickListener { this.changeReverbType(PianoParameterDirection.next) }
                this.binding.leftButton.setOnClickListener { this.changeReverbType(PianoParameterDirection.next) }

                val swipeListener = object: GestureDetector.SimpleOnGestureListener() {
                    override fun onFling(_e1: MotionEvent?, _e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
                        val e1 = _e1!!
                        val e2 = _e2!!
                        val distance = abs(e1.getX() - e2.getX())
                        val view = this@PianoSettingEnvironmentFragment.binding.bgCarouselLayout
                        // Check if the onFling occurred within the view bounds
                        val x = e1.x
                        val y = e1.y
                        // A fling is handled only when two things hold. Its start point must lie
                        // strictly between bgCarouselLayout's left and right and between its top
                        // and bottom. Its horizontal travel must be at least 75 px. For example, a
                        // 60 px fling falls through to the default handler with no change.
                        if (view.top >= y || view.bottom <= y || view.left >= x || view.right <= x || distance < 75) {
                            return super.onFling(e1, e2, velocityX, velocityY)
                        }

                        // hasReverbType is checked again at fling time, not only when the listener
                        // was attached.
                        if (!this@PianoSettingEnvironmentFragment.pianoController.hasReverbType) {
                            return super.onFling(e1, e2, velocityX, velocityY)
                        }

                        val recognizer = UISwipeGestureRecognizer()
                        // A finger moving rightwards (start x below end x) becomes a right swipe,
                        // which onSwipe maps to the previous reverb. Otherwise it becomes a left
                        // swipe and the next reverb.
                        if (e1.x < e2.x) {
                            recognizer.direction = UISwipeGestureRecognizer.Direction.right
                            this@PianoSettingEnvironmentFragment.onSwipe(recognizer)

                        } else {
                            recognizer.direction = UISwipeGestureRecognizer.Direction.left
                            this@PianoSettingEnvironmentFragment.onSwipe(recognizer)

                        }

                        return super.onFling(e1, e2, velocityX, velocityY)
                    }

                    // Returning true from onDown lets GestureDetector go on to report the fling
                    // for this touch sequence. Without it, the touch listener would not receive
                    // the rest of the gesture.
                    override fun onDown(e: MotionEvent): Boolean {
                        return true
                    }
                }
                val activity: FragmentActivity = requireActivity()
                val detector = GestureDetector(activity, swipeListener)
                // The same detector serves bgCarouselLayout and the gradation image, so swipes on
                // either one step the reverb.
                val swipetouchListener = View.OnTouchListener { _, event -> detector.onTouchEvent(event) }

                this.binding.bgCarouselLayout.setOnTouchListener(swipetouchListener)


                val gradationTouchListener = View.OnTouchListener { _, event -> detector.onTouchEvent(event) }
                this.binding.iconImage.setOnTouchListener(gradationTouchListener)


                this.binding.valueText.setOnTouchListener { _, _ -> true } // consumes touches on the value label

            }

            val str = "ImgKey_Piano_Environment_Gradation_Bottom"
            val gradationImageID = ImageManager.getGradationImageId(str)
            this.binding.iconImage.setImageDrawable(ContextCompat.getDrawable(this.context!!, gradationImageID))

            val leftStr = "ImgKey_Piano_Left_Arraw"
            val rightStr = "ImgKey_Piano_Right_Arraw"
            val leftArrowID = ImageManager.getArrowImageId(leftStr)
            val rightArrowID = ImageManager.getArrowImageId(rightStr)
            this.binding.topIconImage.setImageDrawable(ContextCompat.getDrawable(this.context!!, leftArrowID))
            this.binding.arrowImage.setImageDrawable(ContextCompat.getDrawable(this.context!!, rightArrowID))

            this.binding.sliderView.setDelegate(this)
            this.pianoController.addDelegate(this)
            // The transition callbacks are empty. Label refreshes and the busy flag are handled in
            // the moveNext and movePrevious completions in changeReverbType.
            this.reverbCarousel = CarouselAssembly(
                this.context!!,
                this.binding.reverbImageView1,
                this.binding.reverbImageView2,
                object: CarouselAssembly.AnimationCallbacks {
                    override fun onTransitionStart(newPosition: Int) {
                    }

                    override fun onTransitionEnd(newPosition: Int) {
                    }

                    override fun onTransitionRepeat(newPosition: Int) {
                    }

                }
            )
            // A reverb without an icon still gets an item, using the same fallback image id, so
            // item indices keep matching PianoController.reverbs indices.
            for (reverbType in PianoController.reverbs) {
                val icon = ImageManager.getImageIdForCode(reverbType.id)
                if (icon != null) {
                    this.reverbCarousel.addItem(icon.toInt())
                } else {
                    this.reverbCarousel.addItem(2131165278)
                }
            }
            // An empty reverb list still leaves one item, which the no-reverb-type branches select
            // through items.size - 1.
            if (this.reverbCarousel.items.isEmpty()) {
                this.reverbCarousel.addItem(2131165278)
            }
    }


    /**
     * Ends the observer added in viewDidAppear and the delegate added in viewDidLoad.
     */
    override fun viewDidDisappear() {
        unregisterNotifications(resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE)
        this.pianoController.removeDelegate(this)
        this.isViewLoaded = false
    }

    /**
     * Hands three blocks to CommonUtility.runOnUiThread in order: the depth slider, the carousel
     * position, then the reverb labels through refreshReverbView. The screen is logged after all
     * three are handed over.
     */
    fun refreshOnActivate(isLandscape: Boolean) {

        val fragmentWeakRef = WeakReference(this)

        // Updates the depth slider
        CommonUtility.runOnUiThread {
            val f = fragmentWeakRef.get() ?: return@runOnUiThread

            // If the info is not an IntegerParamInfo, or the MediaSessionCompat.L5 result is not
            // an Int, the slider is left untouched.
            val paramInfo = f.parameterManager.getParamInfo(f.paramID) as? IntegerParamInfo
            val currentValue = MediaSessionCompat.L5(parameterStorage, f.paramID, null, null, 6, null) as? Int
            val currentValueDouble = currentValue?.toDouble()
            if (paramInfo == null || currentValueDouble == null) {
                return@runOnUiThread
            }

            f.binding.sliderView.setStepSliderWithRound(true)
            // When min, max and default already match, only the position moves. Otherwise z4
            // receives the range together with the voice's reverbDepth from
            // pianoDefaultRepository, not paramInfo.defaultValue.
            if (f.binding.sliderView.minimumValue == paramInfo.min.toDouble() &&
                f.binding.sliderView.maximumValue == paramInfo.max.toDouble() &&
                f.binding.sliderView.defaultValue == paramInfo.defaultValue.toDouble()) {
                f.binding.sliderView.setValueOnlyNoTracking(currentValueDouble)
            } else {
                val pianoVoiceID = f.pianoController.pianoVoiceIndex.let { PianoController.pianoVoices[it] }.id
                // Requires a default entry for the current voice id; without one, !! throws
                // NullPointerException.
                val pianoVoiceDefault = f.pianoDefaultRepository.findDefaultById(pianoVoiceID)!!
                MediaSessionCompat.z4(f.binding.sliderView, currentValueDouble, paramInfo.min, paramInfo.max, pianoVoiceDefault.reverbDepth)
            }
        }

        val fragmentWeakRef2 = WeakReference(this)
        // Moves the carousel to the current reverb type
        CommonUtility.runOnUiThread {
            val f = fragmentWeakRef2.get() ?: return@runOnUiThread

            if (f.context != null) {
                if (f.pianoController.hasReverbType) {
                    // A reverb type without its own image shows the last item
                    val iconID = ImageManager.getImageIdForCode(f.pianoController.reverbType)
                    // The loop below runs after this check, so a type that is in the list ends at
                    // its own index. For example, a type at index 2 whose icon is the fallback
                    // image passes through the last position and ends at 2. A type missing from
                    // the list reaches the last position only when its icon is the fallback;
                    // otherwise the carousel stays where it was.
                    if (iconID != null && iconID.toInt() == 2131165278) {
                        f.reverbCarousel.setPosition(f.reverbCarousel.items.size - 1)
                    }
                    for ((index,value) in PianoController.reverbs.withIndex()) {
                        if (value.id == f.pianoController.reverbType) {
                            f.reverbCarousel.setPosition(index)
                        }
                    }
                } else {
                    // With no reverb type, the carousel rests on its last item.
                    f.reverbCarousel.setPosition(f.reverbCarousel.items.size - 1)
                }
            }
        }
        // Updates next-previous reverbType labels
        PianoSettingEnvironmentFragment.refreshReverbView(this)

        // Logged on every activation.
        FIRAnalyticsWrapper.shared.logScreen("Piano - Setting - Environment")
    }

    fun unregisterNotifications(isLandscape: Boolean) {
        NotificationCenter.shared.removeObserver(this)
    }
    fun changeReverbType(direction: PianoParameterDirection) {

        val weakRef = WeakReference(this)
        // Ignores the request while a previous carousel move is still running.
        if (this.isChangingReverbType) {
            return
        }

        // Index of the current reverb type in the reverb list, null if it is not found
        val index = this.pianoController.findReverbIndex(this.pianoController.reverbType)
        var currentReverbType: Int? = null
        var dstReverbType: Int? = null
        var needChange = false
        // Unknown current type: prev jumps to the last reverb and next does nothing. For example,
        // with 4 reverbs, prev selects reverbs[3] and currentReverbType stays null.
        if (index == null) {
            if (direction == PianoParameterDirection.prev) {
                dstReverbType = PianoController.reverbs[PianoController.reverbs.size - 1].id
                needChange = true
            }
        } else if (direction == PianoParameterDirection.prev) {
            // Known type: prev needs index > 0 and next needs index < size - 1, so the list does
            // not wrap. For example, index 0 with prev leaves needChange false and returns below.
            if (index > 0) {
                currentReverbType = PianoController.reverbs[index].id
                dstReverbType = PianoController.reverbs[index - 1].id
                needChange = true
            }
        } else if (direction == PianoParameterDirection.next) {
            if (index < PianoController.reverbs.size - 1) {
                currentReverbType = PianoController.reverbs[index].id
                dstReverbType = PianoController.reverbs[index + 1].id
                needChange = true
            }
        }

        if (!needChange) {
            return
        }

        // Activates carousel animation
        if (this.context != null) {
            // Indices are looked up again from the ids to choose the animation direction. An
            // unknown starting type leaves index1 null, so no animation runs and the busy flag is
            // cleared at once.
            val index1 = if (currentReverbType != null)  { this.pianoController.findReverbIndex(currentReverbType)!! } else {null}
            val index2 = if (dstReverbType != null) {this.pianoController.findReverbIndex(dstReverbType)!!} else {null }



            // Set before any animation starts, so taps, buttons and swipes are ignored until the
            // completion refreshes the labels and clears it.
            this.isChangingReverbType = true
            if (index1 != null && index2 != null) {
                // A move to a higher index animates forward and a move to a lower index animates
                // backward; for example, 1 to 2 calls moveNext.
                if (index1 < index2) {
                    this.reverbCarousel.moveNext { _ ->
                        PianoSettingEnvironmentFragment.refreshReverbView(this)
                        this.isChangingReverbType = false

                    }
                } else if (index1 > index2) {
                    this.reverbCarousel.movePrevious { _ ->
                        PianoSettingEnvironmentFragment.refreshReverbView(this)
                        this.isChangingReverbType = false
                    }
                } else {
                    this.isChangingReverbType = false
                }
            } else {
                this.isChangingReverbType = false
            }
        }
        // Sends the new reverb type
        this.pianoController.setPianoReverb(dstReverbType!!, { error ->
            val self = weakRef.get()
            if (self == null) {
                return@setPianoReverb
            }

            // Whatever the result, the carousel is reset to the controller's current reverbType by
            // the same rules as refreshOnActivate. It therefore shows the type the controller
            // reports even after a failed send. Any error alert follows.
            val fragmentWeakRef4 = WeakReference(self)
            CommonUtility.runOnUiThread {
                val f4 = fragmentWeakRef4.get() ?: return@runOnUiThread
                if (self.context != null) {
                    if (f4.pianoController.hasReverbType) {
                        val iconID = ImageManager.getImageIdForCode(f4.pianoController.reverbType)
                        if (iconID != null && iconID.toInt() == 2131165278) {
                            self.reverbCarousel.setPosition(self.reverbCarousel.items.size - 1)
                        }

                        for ((index, value) in PianoController.reverbs.withIndex()) {
                            if (value.id == f4.pianoController.reverbType) {
                                self.reverbCarousel.setPosition(index)
                            }
                        }
                    } else {
                        self.reverbCarousel.setPosition(self.reverbCarousel.items.size - 1)
                    }
                }
            }

            if (error != null) {
                ErrorAlertManager.sharedInstance.showErrorIfPresent(error)
            }
        })
    }
    /**
     * The slider value, truncated to Int, is passed with pcrSender and paramID to
     * MediaSessionCompat.n4 together with a PCRResult callback. The callback acts only while the
     * fragment is still reachable through its weak reference.
     */
    override fun onValueChanged(sender: Any, value: Double) {

        val weakRef = WeakReference(this)

        MediaSessionCompat.n4(this.pcrSender, this.paramID, value.toInt(), null, null, { result: PCRResult ->
            val self = weakRef.get() ?: return@n4

            // On success the piano voice params are reapplied and the slider is set to the value
            // just sent.
            if (result.success) {
                self.parameterManager.applyPianoVoiceParams()

                val fragmentWeakRef = WeakReference(self)
                CommonUtility.runOnUiThread {
                    val self = fragmentWeakRef.get() ?: return@runOnUiThread

                    self.binding.sliderView?.setValueOnlyNoTracking(value)
                }

            } else {
                // A failure with an error shows the alert and reloads the slider from the stored
                // value and range, the same steps as the first block of refreshOnActivate. A
                // failure without an error changes nothing.
                val error = result.error
                if (error != null) {
                    ErrorAlertManager.sharedInstance.showErrorIfPresent(error)
                    val fragmentWeakRef = WeakReference(self)
                    CommonUtility.runOnUiThread {
                        val self = fragmentWeakRef.get() ?: return@runOnUiThread

                        val paramInfo = self.parameterManager.getParamInfo(self.paramID) as? IntegerParamInfo
                        val currentValue = MediaSessionCompat.L5(parameterStorage, self.paramID, null, null, 6, null) as? Int
                        val currentValueDouble = currentValue?.toDouble()
                        if (paramInfo == null || currentValueDouble == null) {
                            return@runOnUiThread
                        }

                        self.binding.sliderView.setStepSliderWithRound(true)
                        if (self.binding.sliderView.minimumValue == paramInfo.min.toDouble() &&
                            self.binding.sliderView.maximumValue == paramInfo.max.toDouble() &&
                            self.binding.sliderView.defaultValue == paramInfo.defaultValue.toDouble()) {
                            self.binding.sliderView.setValueOnlyNoTracking(currentValueDouble)
                        } else {
                            val pianoVoiceID = self.pianoController.pianoVoiceIndex.let { PianoController.pianoVoices[it] }.id
                            val pianoVoiceDefault = self.pianoDefaultRepository.findDefaultById(pianoVoiceID)!!
                            MediaSessionCompat.z4(self.binding.sliderView, currentValueDouble, paramInfo.min, paramInfo.max, pianoVoiceDefault.reverbDepth)
                        }
                    }
                }
            }
        }, 12, null)
    }

    override fun onRangeChanged(manageable: ParameterRangeManageable) {
        MediaSessionCompat.y3(this, manageable)
    }

    override fun onReverbChanged() {
        // Updates the carousel position and the reverb labels
        val weakRef = WeakReference(this)
        CommonUtility.runOnUiThread {
            val self = weakRef.get() ?: return@runOnUiThread

            // The nested block repeats refreshOnActivate's carousel positioning. refreshReverbView
            // is called from the outer block after the nested block is handed over.
            val fragmentWeakRef2 = WeakReference(self)
            CommonUtility.runOnUiThread {
                val f2 = fragmentWeakRef2.get() ?: return@runOnUiThread
                if (f2.context != null) {
                    if (f2.pianoController.hasReverbType) {
                        val iconID = ImageManager.getImageIdForCode(f2.pianoController.reverbType)
                        if (iconID != null && iconID.toInt() == 2131165278) {
                            f2.reverbCarousel.setPosition(f2.reverbCarousel.items.size - 1)
                        }

                        for ((index,value) in PianoController.reverbs.withIndex()) {
                            if (value.id == f2.pianoController.reverbType) {
                                f2.reverbCarousel.setPosition(index)
                            }
                        }
                    } else {
                        f2.reverbCarousel.setPosition(f2.reverbCarousel.items.size - 1)
                    }
                }
            }

            PianoSettingEnvironmentFragment.refreshReverbView(self)
        }
    }

    companion object {
        /**
         * Labels the neighbours of the current reverb. rightButton names the previous one and
         * leftButton the next, matching their click actions. Each arrow image shows only when a
         * neighbour exists on its side. The fragment is held weakly until the UI-thread block
         * runs.
         */
        fun refreshReverbView(self: PianoSettingEnvironmentFragment) {
            val fragmentWeakRef = WeakReference(self)
            CommonUtility.runOnUiThread {
                val fragment = fragmentWeakRef.get() ?: return@runOnUiThread

                val pc = fragment.pianoController

                if (pc.hasReverbType) {
                    val index = pc.findReverbIndex(pc.reverbType)
                    // Unknown current type: only the previous direction is offered, leading to the
                    // last reverb as changeReverbType does. The caption shows a localized message
                    // instead of a reverb name.
                    if (index == null) {
                        fragment.binding.rightButton.setText(MediaSessionCompat.s1(PianoController.reverbs[PianoController.reverbs.size-1]))
                        fragment.binding.leftButton.setText("")

                        val str = Localize.getMessage(2131821592)
                        fragment.binding.captionText.setText(str)
                        fragment.binding.topIconImage.setVisibility(View.VISIBLE)
                        fragment.binding.arrowImage.setVisibility(View.INVISIBLE)
                    } else {
                        // For example, with 3 reverbs: index 0 shows only the leftButton text and
                        // arrowImage, index 2 only the rightButton text and topIconImage, and
                        // index 1 shows both.
                        if (index == 0) {
                            fragment.binding.rightButton.setText("")
                            fragment.binding.leftButton.setText(MediaSessionCompat.s1(PianoController.reverbs[index+1]))
                            fragment.binding.topIconImage.setVisibility(View.INVISIBLE)
                            fragment.binding.arrowImage.setVisibility(View.VISIBLE)
                        } else if (index == PianoController.reverbs.size-1) {
                            fragment.binding.rightButton.setText(MediaSessionCompat.s1(PianoController.reverbs[index-1]))
                            fragment.binding.leftButton.setText("")
                            fragment.binding.topIconImage.setVisibility(View.VISIBLE)
                            fragment.binding.arrowImage.setVisibility(View.INVISIBLE)
                        } else {
                            fragment.binding.rightButton.setText(MediaSessionCompat.s1(PianoController.reverbs[index-1]))
                            fragment.binding.leftButton.setText(MediaSessionCompat.s1(PianoController.reverbs[index+1]))
                            fragment.binding.topIconImage.setVisibility(View.VISIBLE)
                            fragment.binding.arrowImage.setVisibility(View.VISIBLE)
                        }
                        fragment.binding.captionText.setText(MediaSessionCompat.s1(PianoController.reverbs[index]))
                    }
                } else {
                    // Without a reverb type, the caption, both buttons and both arrows are hidden,
                    // including the buttons that viewDidLoad made visible.
                    fragment.binding.captionText.setVisibility(View.INVISIBLE)
                    fragment.binding.rightButton.setVisibility(View.INVISIBLE)
                    fragment.binding.leftButton.setVisibility(View.INVISIBLE)
                    fragment.binding.topIconImage.setVisibility(View.INVISIBLE)
                    fragment.binding.arrowImage.setVisibility(View.INVISIBLE)
                }
            }
        }
    }

    /**
     * A right swipe steps to the previous reverb and a left swipe to the next, the same mapping as
     * the arrow images; other directions do nothing.
     */
    fun onSwipe(recognizer: UISwipeGestureRecognizer) {
        when (recognizer.direction) {
            UISwipeGestureRecognizer.Direction.right -> {
                this.changeReverbType(PianoParameterDirection.prev)

            }
            UISwipeGestureRecognizer.Direction.left -> {
                this.changeReverbType(PianoParameterDirection.next)
            }
            else -> {
            }
        }

    }
}
