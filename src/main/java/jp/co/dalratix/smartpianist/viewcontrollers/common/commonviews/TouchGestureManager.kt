/*
 * Turns the raw touch stream of one view into four gestures (tap, double tap, long press and pan)
 * and reports each to its handler delegate. The view's touch listener first feeds every event to
 * an Android GestureDetector, whose callbacks mark a gesture began and cancel its rivals. The
 * listener then picks, by event action, which handlers fire, and calls them with the view, that
 * gesture's state and the shared touch history. It moves the states forward only after the
 * handlers have run. Each gesture runs from possible through began and changed to ended or
 * cancelled, and returns to possible once the touch lifts or is cancelled.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import jp.co.dalratix.smartpianist.viewcontrollers.song.MashingSuppressorForMediaCodec

/**
 * The no-argument constructor attaches to nothing. Only the view constructor sets the target,
 * builds the detector and installs the listener, so handlers fire only for an instance made with a
 * view.
 */
class TouchGestureManager() {

    /**
     * Installs itself as the view's single touch listener, replacing any set earlier. The detector
     * and listener objects capture this instance, so the view keeps it reachable.
     */
    constructor(inTarget: View): this () {

        this.targetView = inTarget

        // SimpleOnGestureListener also implements the double-tap listener interface, so the
        // detector reports double taps to this object too; without that, onDoubleTap would never
        // run.
        this.gestureDetector = GestureDetector(inTarget.context, object :
            GestureDetector.SimpleOnGestureListener() {

            override fun onDown(e: MotionEvent): Boolean {
                if (!this@TouchGestureManager.enabled) return false

                if (this@TouchGestureManager.suppressMashing) MashingSuppressorForMediaCodec.suppressAudioPlayback(false)

                // Keeps a copy of the first down, because the detector's event is reused after
                // dispatch. The pan test measures every move from this point.
                this@TouchGestureManager.downEvent = MotionEvent.obtain(e)
                // Each new touch starts a fresh history whose first entry is this down.
                this@TouchGestureManager.touchEventHistory = ArrayList()
                this@TouchGestureManager.touchEventHistory!!.add(e)
                // Returning true makes the detector's result true for the down, and onTouch
                // returns that result, so the view keeps receiving the rest of the touch.
                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (!this@TouchGestureManager.enabled) return false

                this@TouchGestureManager.singleTapDetected = true

                // The detector passes the up event here, so a tap goes from possible to began on
                // the lift. The listener's ACTION_UP branch later in the same call turns began
                // into ended and fires the tap handler. Long press and pan are cancelled so they
                // don't also report this touch.
                if (e.action == MotionEvent.ACTION_UP) {
                    when (this@TouchGestureManager.tapState) {
                        GestureRecognizerState.possible -> {
                            this@TouchGestureManager.tapState = GestureRecognizerState.began
                            this@TouchGestureManager.longPressState = GestureRecognizerState.cancelled
                            this@TouchGestureManager.panState = GestureRecognizerState.cancelled
                        }
                        else -> Unit
                    }
                }
                this@TouchGestureManager.touchEventHistory = ArrayList()
                this@TouchGestureManager.touchEventHistory!!.add(e)
                return super.onSingleTapUp(e)
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (!this@TouchGestureManager.enabled) return false
                // Only a down event can start a double tap, which cancels the other three. Its
                // handler fires at the following lift with state ended.
                if (e.action == MotionEvent.ACTION_DOWN) {
                    when (this@TouchGestureManager.doubleTapState) {
                        GestureRecognizerState.possible -> {
                            this@TouchGestureManager.doubleTapState = (GestureRecognizerState.began)
                            this@TouchGestureManager.tapState = (GestureRecognizerState.cancelled)
                            this@TouchGestureManager.longPressState = (GestureRecognizerState.cancelled)
                            this@TouchGestureManager.panState = (GestureRecognizerState.cancelled)
                        }
                        else -> Unit
                    }
                }

                this@TouchGestureManager.touchEventHistory = ArrayList()
                this@TouchGestureManager.touchEventHistory!!.add(e)

                // The result comes from this listener's own onDoubleTapEvent, not from the state
                // changes above.
                return onDoubleTapEvent(e)
            }


            // The detector calls this on its own timer while the finger stays down, outside
            // onTouch, so no handler fires here. The listener fires the long press on the next
            // move (began, then changed) or at the lift (ended).
            override fun onLongPress(e: MotionEvent) {
                if (!this@TouchGestureManager.enabled) return
                // Without a long-press handler the states stay untouched, so a held finger can
                // still turn into a pan.
                if (this@TouchGestureManager.handleLongPressDelegate != null) {
                    if (e.action == MotionEvent.ACTION_DOWN) {
                        when (this@TouchGestureManager.longPressState) {
                            GestureRecognizerState.possible -> {
                                this@TouchGestureManager.longPressState = (GestureRecognizerState.began)
                                this@TouchGestureManager.tapState = (GestureRecognizerState.cancelled)
                                this@TouchGestureManager.doubleTapState = (GestureRecognizerState.cancelled)
                                // With pan cancelled, the listener's move branch can't start a
                                // pan, since that needs panState possible. Dragging after a long
                                // press is therefore reported as long-press changes.
                                this@TouchGestureManager.panState = (GestureRecognizerState.cancelled)
                            }
                            else -> Unit
                        }
                    }
                    this@TouchGestureManager.touchEventHistory = ArrayList()
                    this@TouchGestureManager.touchEventHistory!!.add(e)
                }
                super.onLongPress(e)
            }
        })

        inTarget.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {

                // When disabled, returning false leaves the event to the view's own handling, and
                // neither the detector nor any gesture state sees it.
                if (!this@TouchGestureManager.enabled) return false

                if (this@TouchGestureManager.suppressMashing && MashingSuppressorForMediaCodec.suppressed && event.action == MotionEvent.ACTION_DOWN) return false

                this@TouchGestureManager.singleTapDetected = false
                // The detector runs first so its callbacks have updated the states before the
                // per-action branches below read them; its result is returned at the end.
                val ret = this@TouchGestureManager.gestureDetector!!.onTouchEvent(event)
                if (this@TouchGestureManager.suppressMashing) {
                    if (this@TouchGestureManager.singleTapDetected)
                        MashingSuppressorForMediaCodec.suppressed = false
                    else if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP)
                        MashingSuppressorForMediaCodec.suppressAudioPlayback(true)
                }

                // The tap delegate is only consulted when a touch starts.
                var shouldAskTapDelegate = false
                // Each flag marks a handler to call for this event. A handler fires only when its
                // flag is set and its delegate is present, and the tap also needs isTapEnabled.
                var shouldFireTap = false
                var shouldFireDoubleTap = false
                var shouldFireLongPress = false
                var shouldFirePan = false

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Every down reports to the pan handler with panState possible and the
                        // history onDown just started, before any movement is known.
                        shouldFirePan = true
                        shouldAskTapDelegate = true
                    }
                    MotionEvent.ACTION_MOVE -> {

                        // When did the drag become a pan?
                        if (this@TouchGestureManager.downEvent != null) {
                            // Straight-line distance from the first down. With the default
                            // threshold of 10, a move from (0, 0) to (6, 8) gives exactly 10 and
                            // is not yet a pan, while (6, 9) gives about 10.8 and starts one.
                            val distance = Math.sqrt(
                                Math.pow((event.x - this@TouchGestureManager.downEvent!!.x).toDouble(), 2.0)
                                        + Math.pow((event.y - this@TouchGestureManager.downEvent!!.y).toDouble(), 2.0)
                            ).toFloat()

                            if (distance > this@TouchGestureManager.movementThreshold) {
                                // A pan starts only from possible, so it starts at most once per
                                // touch and never after another gesture has set it to cancelled.
                                when (this@TouchGestureManager.panState) {
                                    GestureRecognizerState.possible -> {
                                        shouldFirePan = true

                                        this@TouchGestureManager.panState = (GestureRecognizerState.began)

                                        this@TouchGestureManager.tapState = (GestureRecognizerState.cancelled)
                                        this@TouchGestureManager.longPressState = (GestureRecognizerState.cancelled)

                                        this@TouchGestureManager.doubleTapState = (GestureRecognizerState.cancelled)

                                        // The pan's history restarts with the first down and this
                                        // move, so its handler sees where the drag began. The copy
                                        // appended below makes three entries.
                                        this@TouchGestureManager.touchEventHistory = ArrayList()
                                        this@TouchGestureManager.touchEventHistory!!.add(this@TouchGestureManager.downEvent!!)
                                        this@TouchGestureManager.touchEventHistory!!.add(event)
                                    }
                                    else -> Unit
                                }
                            }
                        }

                        // A long press or pan already under way reports on every move. The first
                        // report carries began, because the step from began to changed happens
                        // only after the handlers run.
                        when(this@TouchGestureManager.longPressState) {
                            GestureRecognizerState.began,
                            GestureRecognizerState.changed-> shouldFireLongPress = true
                            else -> Unit
                        }
                        when(this@TouchGestureManager.panState) {
                            GestureRecognizerState.began,
                            GestureRecognizerState.changed-> shouldFirePan = true
                            else -> Unit
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        // At the lift, each gesture under way ends and its handler fires once with
                        // state ended. A gesture still possible or already cancelled fires
                        // nothing.
                        when(this@TouchGestureManager.tapState) {
                            GestureRecognizerState.began,
                            GestureRecognizerState.changed-> {
                                this@TouchGestureManager.tapState = GestureRecognizerState.ended
                                shouldFireTap = true
                            }
                            else -> Unit
                        }
                        when(this@TouchGestureManager.longPressState) {
                            GestureRecognizerState.began,
                            GestureRecognizerState.changed-> {
                                this@TouchGestureManager.longPressState = GestureRecognizerState.ended
                                shouldFireLongPress= true
                            }
                            else -> Unit
                        }
                        when(this@TouchGestureManager.doubleTapState) {
                            GestureRecognizerState.began,
                            GestureRecognizerState.changed-> {
                                this@TouchGestureManager.doubleTapState = GestureRecognizerState.ended
                                shouldFireDoubleTap= true
                            }
                            else -> Unit
                        }
                        when(this@TouchGestureManager.panState) {
                            GestureRecognizerState.began,
                            GestureRecognizerState.changed-> {
                                this@TouchGestureManager.panState = GestureRecognizerState.ended
                                shouldFirePan= true
                            }
                            else -> Unit
                        }
                    }


                    MotionEvent.ACTION_CANCEL -> {
                        // A cancelled touch reports each gesture under way with state cancelled
                        // instead of ended, so a handler can tell a cancel from a normal end.
                        when(this@TouchGestureManager.tapState) {
                            GestureRecognizerState.began,
                            GestureRecognizerState.changed-> {
                                this@TouchGestureManager.tapState = GestureRecognizerState.cancelled
                                shouldFireTap = true
                            }
                            else -> Unit
                        }
                        when(this@TouchGestureManager.longPressState) {
                            GestureRecognizerState.began,
                            GestureRecognizerState.changed-> {
                                this@TouchGestureManager.longPressState = GestureRecognizerState.cancelled
                                shouldFireLongPress= true
                            }
                            else -> Unit
                        }
                        when(this@TouchGestureManager.doubleTapState) {
                            GestureRecognizerState.began,
                            GestureRecognizerState.changed-> {
                                this@TouchGestureManager.doubleTapState = GestureRecognizerState.cancelled
                                shouldFireDoubleTap= true
                            }
                            else -> Unit
                        }
                        when(this@TouchGestureManager.panState) {
                            GestureRecognizerState.began,
                            GestureRecognizerState.changed-> {
                                this@TouchGestureManager.panState = GestureRecognizerState.cancelled
                                shouldFirePan= true
                            }
                            else -> Unit
                        }
                    }
                }

                // The delegate sees the view, the current tap state and the history onDown just
                // started. A false answer puts tapState back to possible and withholds the tap for
                // this event.
                if (this@TouchGestureManager.tapDelegate != null &&
                            shouldAskTapDelegate &&
                            !this@TouchGestureManager.tapDelegate!!.
                                    shouldRecognizeTap(TapGestureRecognizerData(this@TouchGestureManager.targetView!!,
                                                this@TouchGestureManager.tapState,
                                                this@TouchGestureManager.touchEventHistory)))
                {
                    this@TouchGestureManager.tapState = GestureRecognizerState.possible
                    shouldFireTap = false
                }

                // Handlers run in a fixed order (tap, long press, double tap, pan), and each gets
                // a new data object holding the view, that gesture's state and this same history
                // list.
                if (this@TouchGestureManager.handleTapDelegate != null && shouldFireTap && this@TouchGestureManager.isTapEnabled) {
                    this@TouchGestureManager.handleTapDelegate!!.
                            handleTap(TapGestureRecognizerData(this@TouchGestureManager.targetView!!,
                                    this@TouchGestureManager.tapState,
                                    this@TouchGestureManager.touchEventHistory))
                }

                // The long press fires only from the move and lift or cancel branches, never
                // directly from onLongPress.
                if (this@TouchGestureManager.handleLongPressDelegate != null && shouldFireLongPress) {
                    this@TouchGestureManager.handleLongPressDelegate!!.
                            handleLongPress(LongPressGestureRecognizerData(this@TouchGestureManager.targetView!!,
                                    this@TouchGestureManager.longPressState,
                                    this@TouchGestureManager.touchEventHistory))
                }

                // A double tap reaches its handler only at the lift or cancel after onDoubleTap
                // set it to began.
                if (this@TouchGestureManager.handleDoubleTapDelegate != null && shouldFireDoubleTap) {
                    this@TouchGestureManager.handleDoubleTapDelegate!!.
                            handleDoubleTap(TapGestureRecognizerData(this@TouchGestureManager.targetView!!,
                                    this@TouchGestureManager.doubleTapState,
                                    this@TouchGestureManager.touchEventHistory))
                }

                // A pan's handler reads the touch's latest point: a copy of this event (the view's
                // own is moved back to its window's place, or reused, once it is dispatched).
                if (shouldFirePan && event.action != MotionEvent.ACTION_DOWN) this@TouchGestureManager.touchEventHistory?.add(MotionEvent.obtain(event))
                // On a down this passes panState possible. On a move below the threshold,
                // shouldFirePan stays false and nothing is sent.
                if (this@TouchGestureManager.handlePanDelegate != null && shouldFirePan) {
                    this@TouchGestureManager.handlePanDelegate!!.
                            handlePan(PanGestureRecognizerData(this@TouchGestureManager.targetView!!,
                                    this@TouchGestureManager.panState,
                                    this@TouchGestureManager.touchEventHistory))
                }

                // States move on only after the handlers have run, so the first report after a
                // start carries began and every later move carries changed.
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        if (this@TouchGestureManager.longPressState == GestureRecognizerState.began ||
                            this@TouchGestureManager.longPressState == GestureRecognizerState.changed) {
                            this@TouchGestureManager.longPressState = GestureRecognizerState.changed
                        }
                        if (this@TouchGestureManager.panState == GestureRecognizerState.began ||
                            this@TouchGestureManager.panState ==  GestureRecognizerState.changed) {
                            this@TouchGestureManager.panState = GestureRecognizerState.changed
                        }
                    }
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_UP -> {
                        // At the lift or cancel, failed, ended and cancelled all count as finished
                        // and go back to possible for the next touch. Began and changed were
                        // already turned into ended or cancelled above.
                        if (this@TouchGestureManager.tapState ==  GestureRecognizerState.failed ||
                            this@TouchGestureManager.tapState ==  GestureRecognizerState.ended ||
                            this@TouchGestureManager.tapState == GestureRecognizerState.cancelled) {
                            this@TouchGestureManager.tapState = GestureRecognizerState.possible
                        }
                        if (this@TouchGestureManager.longPressState == GestureRecognizerState.failed ||
                            this@TouchGestureManager.longPressState == GestureRecognizerState.ended ||
                            this@TouchGestureManager.longPressState == GestureRecognizerState.cancelled) {
                            this@TouchGestureManager.longPressState = GestureRecognizerState.possible
                        }
                        if (this@TouchGestureManager.doubleTapState == GestureRecognizerState.failed ||
                            this@TouchGestureManager.doubleTapState == GestureRecognizerState.ended ||
                            this@TouchGestureManager.doubleTapState == GestureRecognizerState.cancelled) {
                            this@TouchGestureManager.doubleTapState = GestureRecognizerState.possible
                        }
                        if (this@TouchGestureManager.panState == GestureRecognizerState.failed ||
                            this@TouchGestureManager.panState == GestureRecognizerState.ended ||
                            this@TouchGestureManager.panState == GestureRecognizerState.cancelled) {
                            this@TouchGestureManager.panState= GestureRecognizerState.possible
                        }

                        // The first down is dropped only when all four states are possible again.
                        // The pan distance test is then skipped until the next onDown stores a new
                        // one.
                        if (this@TouchGestureManager.longPressState == GestureRecognizerState.possible &&
                            this@TouchGestureManager.panState == GestureRecognizerState.possible &&
                            this@TouchGestureManager.doubleTapState == GestureRecognizerState.possible &&
                            this@TouchGestureManager.tapState == GestureRecognizerState.possible) {
                            this@TouchGestureManager.downEvent = null
                        }
                    }
                }

                return ret
            }

        })

    }

    /**
     * Replaces the one tap handler. The parameter is non-null, so this setter can't clear it.
     */
    fun setHandleTapDelegate(newDelegate: HandleTapGestureRecognizerDelegate) {
        this@TouchGestureManager.handleTapDelegate = newDelegate
    }

    fun setHandleLongPressDelegate(newDelegate: HandleLongPressGestureRecognizerDelegate) {
        this@TouchGestureManager.handleLongPressDelegate = newDelegate
    }

    fun setHandleDoubleTapDelegate(newDelegate: HandleDoubleTapGestureRecognizerDelegate) {
        this@TouchGestureManager.handleDoubleTapDelegate = newDelegate
    }

    /**
     * JvmName is needed because the public handlePanDelegate property already produces a JVM
     * setter with this name and signature. Java callers use changeHandlePanDelegate, while Kotlin
     * callers still write setHandlePanDelegate.
     */
    @JvmName("changeHandlePanDelegate")
    fun setHandlePanDelegate(newDelegate: HandlePanGestureRecognizerDelegate) {
        this@TouchGestureManager.handlePanDelegate = newDelegate
    }


    /**
     * Asked on each down whether a tap may be recognized; null skips the question.
     */
    var tapDelegate:TapGestureRecognizerDelegate? = null
    private var handleTapDelegate:HandleTapGestureRecognizerDelegate? = null
    private var handleLongPressDelegate:HandleLongPressGestureRecognizerDelegate? = null
    private var handleDoubleTapDelegate:HandleDoubleTapGestureRecognizerDelegate? = null
    /**
     * Public, unlike the other handlers, so it can also be set or cleared by assignment.
     */
    var handlePanDelegate:HandlePanGestureRecognizerDelegate? = null

    /**
     * Copy of the current touch's first down. It is null between touches once every gesture is
     * back to possible.
     */
    private var downEvent: MotionEvent? = null
    /**
     * Events of the current gesture. The list is replaced, not cleared, at each stage (down, tap,
     * double tap, long press, pan start) and passed as the same list to every handler's data.
     */
    private var touchEventHistory: MutableList<MotionEvent>? = null
    private var suppressMashing = false
    private var singleTapDetected = false

    /**
     * The lifecycle every gesture runs through; mRawValue matches the declaration order, 0 to 5.
     */
    enum class GestureRecognizerState(val mRawValue: Int) {
        possible(0),
        began(1),
        changed(2),
        ended(3),
        cancelled(4),
        /**
         * Never set inside this class, only by a caller. It is treated like ended when a touch
         * finishes.
         */
        failed(5);

        companion object
    }

    private val defaultThreshold = 10.0f

    /**
     * Checked first in every detector callback and in the listener, so setting it false stops all
     * state changes and handler calls.
     */
    var enabled = true
    /** Whether a tap is handed to the tap handler; the other gestures don't ask. */
    var isTapEnabled = true
    /**
     * Distance, in the event's pixel units, that a move must strictly exceed from the first down
     * before a pan starts.
     */
    var movementThreshold: Float = defaultThreshold
    /**
     * These are public, so callers can read or force a state. The listener acts on whatever value
     * it finds at the next event.
     */
    var tapState = GestureRecognizerState.possible
    var longPressState = GestureRecognizerState.possible
    var doubleTapState = GestureRecognizerState.possible
    var panState = GestureRecognizerState.possible
    private var targetView: View? = null
    /**
     * Null only for an instance built without a view, which never installs the listener that uses
     * it.
     */
    private var gestureDetector:GestureDetector? = null

    /**
     * Same JVM-name clash as the pan handler: the public tapState property already has a
     * setTapState setter, so Java sees this as changeTapState. Setting began before a lift makes
     * that lift fire the tap handler with ended.
     */
    @JvmName("changeTapState")
    fun setTapState(state: GestureRecognizerState) {
        this@TouchGestureManager.tapState = state
    }

    @JvmName("changeLongPressState")
    fun setLongPressState(state: GestureRecognizerState) {
        this@TouchGestureManager.longPressState = state
    }

    @JvmName("changeDoubleTapState")
    fun setDoubleTapState(state: GestureRecognizerState) {
        this@TouchGestureManager.doubleTapState = state
    }

    @JvmName("changePanState")
    fun setPanState(state: GestureRecognizerState) {
        this@TouchGestureManager.panState = state
    }


    /**
     * Consulted on each down; returning false withholds the tap for that event.
     */
    interface TapGestureRecognizerDelegate {
        fun shouldRecognizeTap(data: TapGestureRecognizerData):Boolean
    }

    /**
     * Receives a tap that ends at a lift with state ended, or one caught by a cancel with state
     * cancelled.
     */
    interface HandleTapGestureRecognizerDelegate {
        fun handleTap(data: TapGestureRecognizerData)
    }


    interface LongPressGestureRecognizerDelegate

    /**
     * Called on each move while the press is under way, and once at the lift or cancel.
     */
    interface HandleLongPressGestureRecognizerDelegate {
        fun handleLongPress(data: LongPressGestureRecognizerData)
    }

    interface DoubleTapGestureRecognizerDelegate

    /**
     * Takes the same data type as a tap, carrying the double tap's state.
     */
    interface HandleDoubleTapGestureRecognizerDelegate {
        fun handleDoubleTap(data: TapGestureRecognizerData)
    }

    interface PanGestureRecognizerDelegate

    /**
     * Called on every down, on each move once past the threshold, and at the lift or cancel of a
     * pan under way.
     */
    interface HandlePanGestureRecognizerDelegate {
        fun handlePan(data: PanGestureRecognizerData)
    }

}
