/*
 * Shows and changes the piano lid position of the current piano voice through a three-segment
 * radio group and a swipeable carousel image. Input from the segments or from a vertical fling on
 * the carousel is sent to PianoController.setPianoLidPosition, whose callback shows an error alert
 * on failure. updateLidPosition reads the current voice's lidPosition from
 * PianoController.pianoVoices and redraws both the segments and the carousel. It is driven by a
 * UIUpdateTrigger handler for Pid.LID_POSITION that is registered while started and removed in
 * onStop. Request callbacks reach the fragment only through a WeakReference and skip their work
 * once it is gone.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.piano.pianosetting

import android.graphics.Rect
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.MainActivity
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentPianoSettingLidPositionBinding
import jp.co.dalratix.smartpianist.model.instrumentdata.contents.IconIDtoAssetName
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.piano.LidPositionStatus
import jp.co.dalratix.smartpianist.parametercontroller.piano.PianoController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.UIUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.CarouselAssembly
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISwipeGestureRecognizer

import kotlin.math.abs

class PianoSettingLidPositionFragment : CommonFragment() {

    companion object {

        /**
         * Applies a lid change before the request finishes: it writes position.toValue() into the
         * voice at index and redraws, so the UI moves at once. A null position does nothing. The
         * callback acts only on an error while the fragment is still reachable: it redraws from
         * the model and shows the alert. Success needs no further work here.
         */
        fun changedLidPositionStatus(viewcontroller: PianoSettingLidPositionFragment, index: Int, position: LidPositionStatus?) {
            // Only this weak reference is captured by the request callback; the viewcontroller
            // parameter is used directly only before the request is made.
            val weakSelf = WeakReference(viewcontroller)

            if (position == null) {
                return
            }

            PianoController.pianoVoices[index].lidPosition = position.toValue()
            viewcontroller.updateLidPosition()

            viewcontroller.pianoController.setPianoLidPosition(position) { error ->
                val self = weakSelf.get()
                if (self != null && error != null) {
                    self.updateLidPosition()
                    ErrorAlertManager.sharedInstance.showErrorAlert(error)
                }
            }
        }
    }

    private lateinit var binding: FragmentPianoSettingLidPositionBinding
    /**
     * Assigned in viewDidLoad. updateLidPosition and the segment callback post work that reads it,
     * so that work relies on viewDidLoad having run, as a lateinit read before then throws.
     */
    private lateinit var pianoCarousel: CarouselAssembly
    // Cache findViewById()
    private val cachedViews = mutableMapOf<Int, View>()

    private val lifeDetector = LifeDetector("PianoSettingLidPositionViewController")

    private val pianoController = PianoController.defaultInstance

    /** True from viewDidLoad or onStart until onStop. */
    private var loaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_piano_setting_lid_position, container, false)
        binding = FragmentPianoSettingLidPositionBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedViews.clear()
    }

    /**
     * While loaded is still true (set by viewDidLoad and not yet cleared by onStop), registration
     * is skipped, so no second handler is added. After a stop, the handler is registered again and
     * the control is redrawn from the model, so changes made while stopped show up.
     */
    override fun onStart() {
        super.onStart()
        val group = this.findCachedView(R.id.lidSegmentedControl) as RadioGroup
        MediaSessionCompat.X2(group)
        if (!loaded) {
            loaded = true
            val weakSelf = WeakReference(this)
            UIUpdateTrigger.shared.registerHandler(this, Pid.LID_POSITION) {
                weakSelf.get()?.updateLidPosition()
            }
            updateLidPosition()
        }
    }

    override fun viewDidLoad() {
        loaded = true
        val titleView = binding.dividerView.findViewById<TextView>(R.id.title)
        titleView.text = title

        val titleTextView = binding.dividerView.findViewById<TextView>(R.id.title_text)
        val menuImageView = binding.dividerView.findViewById<ImageView>(R.id.menu_image)
        titleTextView.setOnClickListener{ v: View ->
            MMDrawerMenu.shared.toggle()
        }
        // The menu icon becomes a drawer toggle only when CommonUtility.isAppInBackground is true;
        // otherwise it is removed from layout, while the title text always toggles the drawer.
        if (CommonUtility.isAppInBackground) {
            menuImageView.setOnClickListener { v: View ->
                MMDrawerMenu.shared.toggle()
            }
        } else {
            menuImageView.visibility = View.GONE
        }

        // Segment children are addressed by LidPositionStatus index, so the layout's child order
        // must match the close, halfOpen and open indices.
        val localize = Localize

        (binding.dividerView.findViewById<View>(R.id.title_text) as TextView).text =
            localize.getMessage(R.string.set_title_piano_lid_position)

        (binding.lidSegmentedControl.getChildAt(LidPositionStatus.close.index) as SegmentedControlButton).text =
            localize.getMessage(R.string.set_voice_piano_lid_position_close)
        (binding.lidSegmentedControl.getChildAt(LidPositionStatus.halfOpen.index) as SegmentedControlButton).text =
            localize.getMessage(R.string.set_voice_piano_lid_position_half)
        (binding.lidSegmentedControl.getChildAt(LidPositionStatus.open.index) as SegmentedControlButton).text =
            localize.getMessage(R.string.set_voice_piano_lid_position_open)

        binding.positionLabel.text = localize.getString(R.string.lang_134)

        // The same listener instance is handed to MediaSessionCompat.C4 in updateLidPosition.
        binding.lidSegmentedControl.setOnCheckedChangeListener(lidSegmentedListener)

        val activity = activity
        // These thresholds are in touch-coordinate pixels. For example, dx 20 and dy 80 pass (80 −
        // 20 = 60 ≥ 10 and 80 ≥ 50), while dx 45 and dy 50 fail the 10-pixel margin.
        val dominanceMargin = 10
        val minDistance = 50

        var detector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                val dx: Float = abs(e1.x - e2.x)
                val dy: Float = abs(e1.y - e2.y)
                val rect = Rect()
                // The rect is rebuilt on every fling, so it follows the carousel's current layout
                // bounds.
                binding.carouselLayout.run { rect.set(left, top, right, bottom) }
                // Only a mostly vertical fling that starts on the carousel counts as a swipe
                if (rect.top < e1.y && rect.bottom > e1.y && rect.left < e1.x && rect.right > e1.x && dy - dx >= dominanceMargin && dy >= minDistance) {
                    // Swipes are ignored unless the controller reports hasLidPosition;
                    // handlePianoImageSwiped then also checks lidEnabled of the current voice.
                    if (pianoController.hasLidPosition) {
                        val gesture = UISwipeGestureRecognizer()
                        // Screen y grows downward, so a start below the end point (e1.y > e2.y) is
                        // an upward swipe.
                        if (e1.y > e2.y) {
                            gesture.direction = UISwipeGestureRecognizer.Direction.up
                            handlePianoImageSwiped(gesture)
                        } else {
                            gesture.direction = UISwipeGestureRecognizer.Direction.down
                            handlePianoImageSwiped(gesture)
                        }
                    }
                }
                return super.onFling(e1, e2, velocityX, velocityY)
            }

            // Returning true here makes detector.onTouchEvent report the down event as consumed,
            // so the root keeps receiving the move and up events that fling detection needs.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }
        })
        binding.root.setOnTouchListener(View.OnTouchListener { v, event -> //handle swipe gesture
            detector.onTouchEvent(event)
        })

        context?.run {
            // The gradation icon is set only while a context exists.
            val resId = ImageManager.getGradationImageId("ImgKey_Piano_Main_Gradation_Entire")
            val drawable = ContextCompat.getDrawable(this, resId)
            binding.positionIcon.setImageDrawable(drawable)
        }

        // init carousel
        pianoCarousel = CarouselAssembly(context!!,
            binding.carouselImageView1,
            binding.carouselImageView2,
            object : CarouselAssembly.AnimationCallbacks {
                override fun onTransitionStart(index: Int) {}

                override fun onTransitionEnd(index: Int) {}

                override fun onTransitionRepeat(index: Int) {}
        })

        // The carousel gets one item built from the current voice's icon. packIconResIds must map
        // its iconID to a triple of three non-null ids, or the !! calls throw
        // NullPointerException.
        val av = PianoController.pianoVoices[pianoController.pianoVoiceIndex]
        val iconName = av.iconID
        val imageNeed = IconIDtoAssetName.packIconResIds[iconName]
        val holderImagesIds = arrayListOf(imageNeed?.first!!, imageNeed.second!!, imageNeed.third!!)
        pianoCarousel.items.add(CarouselAssembly.CarouselItem(holderImagesIds))

        // register UIUpdateTrigger
        val weakSelf = WeakReference(this)
        // Registered when the view loads and again in onStart after a stop, and removed in
        // onStop, so model changes redraw the
        // control only while started.
        UIUpdateTrigger.shared.registerHandler(this, Pid.LID_POSITION) {
            weakSelf.get()?.updateLidPosition()
        }
        updateLidPosition()
    }

    /**
     * Clearing loaded is what lets the next onStart register the handler again.
     */
    override fun onStop() {
        super.onStop()
        UIUpdateTrigger.shared.removeHandler(this, Pid.LID_POSITION)
        loaded = false
    }

    /**
     * Runs for both hiding and showing: it redraws from the model and logs the screen either way.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        updateLidPosition()

        FIRAnalyticsWrapper.shared.logScreen("Piano - Setting - Lid Position")
    }

    /**
     * Returns the cached view if present; otherwise it looks the view up and caches only a
     * non-null result, so a lookup made before the view exists returns null and is retried next
     * time. onDestroyView empties the cache, so a recreated layout is never served stale views.
     */
    fun findCachedView(id: Int) : View? {
        cachedViews[id]?.run { return this }
        val view = view?.findViewById<View>(id)
        if (view != null) {
            cachedViews[id] = view
        }
        return view
    }

    /**
     * Moves the lid one step through LidPositionStatus.values(): up selects index + 1 and down
     * selects index − 1, and a swipe past LAST_INDEX or below 0 does nothing. For example, index 1
     * swiped up selects values()[2] when LAST_INDEX is at least 2. Nothing happens if the current
     * voice has lidEnabled false. Unlike the segment path, this goes through
     * changedLidPositionStatus, which also writes the model.
     */
    fun handlePianoImageSwiped(sender: UISwipeGestureRecognizer) {
        val voiceIndex = pianoController.pianoVoiceIndex
        val av = PianoController.pianoVoices[voiceIndex]
        if (av.lidEnabled) {
            val lidPosition = LidPositionStatus.fromValue(av.lidPosition)
            if (sender.direction == UISwipeGestureRecognizer.Direction.up) {
                if (lidPosition.index < LidPositionStatus.LAST_INDEX) {
                    changedLidPositionStatus(this, voiceIndex, LidPositionStatus.values()[lidPosition.index + 1])
                }
            } else if (sender.direction == UISwipeGestureRecognizer.Direction.down) {
                if (lidPosition.index > 0) {
                    changedLidPositionStatus(this, voiceIndex, LidPositionStatus.values()[lidPosition.index - 1])
                }
            }
        }
    }

    /**
     * Held as a property so one instance can be attached in viewDidLoad and passed to C4 in
     * updateLidPosition. The index it forwards comes from MediaSessionCompat.R1 on the group, not
     * from checkedId.
     */
    private val lidSegmentedListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        onLidSegmentedControlChanged(MediaSessionCompat.R1(group))
    }
    /**
     * Sends the status at index to the controller without writing PianoController.pianoVoices
     * itself; index must lie within values(). On success, the carousel animates to the index read
     * from the group again on the UI thread, which can differ from index if the selection changed
     * meanwhile. On error, only the alert is shown and the segments are not redrawn here.
     */
    fun onLidSegmentedControlChanged(index: Int) {
        val weakSelf = WeakReference(this)

        val status = LidPositionStatus.values()[index]
        pianoController.setPianoLidPosition(status) { error ->
            val self = weakSelf.get()
            if (self != null) {
                if (error != null) {
                    ErrorAlertManager.sharedInstance.showErrorAlert(error)
                } else {
                    // rise swipe image animation
                    val self = WeakReference(self)
                    CommonUtility.runOnUiThread {
                        val s = self.get()
                        if (s != null) {
                            val group = s.findCachedView(R.id.lidSegmentedControl) as RadioGroup
                            val i = MediaSessionCompat.R1(group)
                            s.pianoCarousel.updateItemImage(i, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Redraws from the model, not from the control. It reads the current voice's lidPosition, maps
     * it with fromValue, passes its index and the listener to C4, and posts a non-animated
     * carousel update to the UI thread. It returns early while the fragment has no context.
     */
    fun updateLidPosition() {
        if (context == null) {
            return
        }

        val position: Int  = PianoController.pianoVoices[pianoController.pianoVoiceIndex].lidPosition
        val position2 = LidPositionStatus.fromValue(position)
        MediaSessionCompat.C4(binding.lidSegmentedControl, position2.index, this.lidSegmentedListener)
        val weakSelf = WeakReference(this)
        CommonUtility.runOnUiThread {
            val s = weakSelf.get()
            if (s != null) {
                s.pianoCarousel.updateItemImage(position2.index, false)
            }
        }
    }

}
