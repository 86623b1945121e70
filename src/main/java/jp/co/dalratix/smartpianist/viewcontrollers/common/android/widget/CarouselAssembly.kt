/*
 * Shows a carousel of images with two stacked ImageViews: the exit view plays the outgoing image
 * and the enter view plays the incoming one. moveNext and movePrevious step currentPosition
 * through items and start a paired exit/enter slide. The animating flag is set by startTransition
 * and by the animation listeners, and while it is set, further moves report false. A setPosition
 * call made during an animation waits in pendingActions until animating is cleared, and completion
 * handlers wait in pendingCallbacks until the enter slide ends. updateItemImage swaps the current
 * item's image variant with an alpha fade instead of a slide.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import java.util.LinkedList
import jp.co.dalratix.smartpianist.R

/**
 * Listens to two kinds of animation: view animations for the slides and ViewCompat property
 * animators for the fades. Only the enter slides and the fade animators register this object as
 * listener.
 */
class CarouselAssembly(
    context: Context,
    private val mExitImageView: ImageView,
    private val mEnterImageView: ImageView,
    callbacks: AnimationCallbacks
) : Animation.AnimationListener, ViewPropertyAnimatorListener {

    var currentPosition: Int = 0
    private var animating = false
    private val pendingActions = LinkedList<() -> Unit>()
    /**
     * Entries may be null; every handler queued here is invoked with true when the next slide
     * ends.
     */
    private val pendingCallbacks = LinkedList<((Boolean) -> Unit)?>()
    var items = mutableListOf<CarouselItem>()
    private val callbacks: AnimationCallbacks? = callbacks

    /**
     * Set once in init and only read afterward: previousAnimation pairs the exit-right and
     * enter-left resources, and nextAnimation pairs exit-left with enter-right.
     */
    private var previousAnimation: CarouselViewAnimation?
    private var nextAnimation: CarouselViewAnimation?

    interface AnimationCallbacks {
        fun onTransitionStart(which: Int)
        fun onTransitionEnd(which: Int)
        fun onTransitionRepeat(which: Int)

        companion object {
            // Passed as the which argument for fade transitions, while slide transitions pass 1.
            const val DEFAULT_VALUE: Int = 0
        }
    }

    class CarouselItem {

        val imageResIds: ArrayList<Int>

        /**
         * Index into imageResIds; updateItemImage changes it only when the requested value is
         * below the list size.
         */
        var selectedIndex: Int = 0

        fun currentImageResId(): Int? {
            return imageResIds[selectedIndex]
        }

        constructor(imageResIdList: ArrayList<Int>) {
            this.imageResIds = imageResIdList
        }

        /**
         * Wraps a single resource, so the item has exactly one variant at index 0.
         */
        constructor(imageResId: Int) {
            this.imageResIds = ArrayList(0)
            this.imageResIds.add(imageResId)
        }
    }

    class CarouselViewAnimation(val exitAnimation: Animation, val enterAnimation: Animation)

    init {
        /**
         * The exit view starts hidden, so only the enter view shows the current image.
         */
        mExitImageView.alpha = 0.0f
        mEnterImageView.alpha = 1.0f

        var anim = AnimationUtils.loadAnimation(context, R.anim.carousel_exit_right)
        anim.isFillEnabled = true
        /**
         * fillAfter keeps each animation's final frame, so the view stays where the slide left it
         * instead of snapping back.
         */
        anim.fillAfter = true
        val exitAnimation = anim
        anim = AnimationUtils.loadAnimation(context, R.anim.carousel_enter_left)
        anim.isFillEnabled = true
        anim.fillAfter = true
        /**
         * Only the enter animation reports to this listener, so onAnimationStart and
         * onAnimationEnd fire once per transition, not twice.
         */
        anim.setAnimationListener(this)
        this.previousAnimation = CarouselViewAnimation(exitAnimation, anim)

        anim = AnimationUtils.loadAnimation(context, R.anim.carousel_exit_left)
        anim.isFillEnabled = true
        anim.fillAfter = true
        val exitAnimation2 = anim
        anim = AnimationUtils.loadAnimation(context, R.anim.carousel_enter_right)
        anim.isFillEnabled = true
        anim.fillAfter = true
        anim.setAnimationListener(this)
        this.nextAnimation = CarouselViewAnimation(exitAnimation2, anim)
    }

    fun addItem(imageResId: Int) {
        this.items.add(CarouselItem(imageResId))
    }

    private fun startTransition(leaveImageResId: Int?, enterImageResId: Int?, direction: CarouselViewAnimation) {
        // Set before the animations start, so a second move in the same frame is rejected even
        // before onAnimationStart runs.
        setAnimating(true)

        mExitImageView.setImageResource(leaveImageResId!!)
        mEnterImageView.setImageResource(enterImageResId!!)
        // Clearing drops the filled end state of the previous slide, and both alphas go to 1
        // because an earlier fade may have left the exit view at 0.
        mExitImageView.clearAnimation()
        mEnterImageView.clearAnimation()
        mExitImageView.alpha = 1.0f
        mEnterImageView.alpha = 1.0f
        mExitImageView.startAnimation(direction.exitAnimation)
        mEnterImageView.startAnimation(direction.enterAnimation)
    }

    private fun getItem(_position: Int): CarouselItem {
        return this.items[_position]
    }

    fun movePrevious(completionHandler: ((Boolean) -> Unit)?) {
        // Unlike setPosition, a move made while animating is not queued; it is answered with false
        // at once.
        if (this.animating) {
            // ignore button operation
            completionHandler?.invoke(false)
            return
        }
        // At the first item this returns without calling the handler at all.
        if (this.currentPosition <= 0) {
            return
        }
        this.pendingCallbacks.offer(completionHandler)
        val from = getItem(this.currentPosition).currentImageResId()
        // Pre-decrement: from position 2, from is item 2, to is item 1, and currentPosition is
        // already 1 before the slide runs.
        val to = getItem(--this.currentPosition).currentImageResId()
        startTransition(from, to, this.previousAnimation!!)
    }

    fun moveNext(completionHandler: ((Boolean) -> Unit)?) {
        if (this.animating) {
            // ignore button operation
            completionHandler?.invoke(false)
            return
        }
        // With 3 items, position 2 is the last one, so nothing happens and the handler is not
        // called.
        if (this.currentPosition >= this.items.size - 1) {
            return
        }
        this.pendingCallbacks.offer(completionHandler)
        val from = getItem(this.currentPosition).currentImageResId()
        val to = getItem(++this.currentPosition).currentImageResId()
        startTransition(from, to, this.nextAnimation!!)
    }

    private fun setAnimating(_animating: Boolean) {
        this.animating = _animating
        if (!_animating) {
            // Reads the count first and polls that many, running the queued actions in the order
            // they were offered.
            this.pendingActions.size.let {
                for (i in 0 until it) {
                    pendingActions.poll()?.invoke()
                }
            }
        }
    }

    /**
     * While a slide runs, the change is stored as a closure so the images are not replaced
     * mid-slide. Both views get the same image, so the carousel shows it with no transition.
     */
    fun setPosition(position: Int) {
        if (this.animating) {
            this.pendingActions.offer {
                currentPosition = position
                mExitImageView.setImageResource(getItem(position).currentImageResId()!!)
                mEnterImageView.setImageResource(getItem(currentPosition).currentImageResId()!!)
            }
        } else {
            currentPosition = position
            mExitImageView.setImageResource(getItem(position).currentImageResId()!!)
            mEnterImageView.setImageResource(getItem(currentPosition).currentImageResId()!!)
        }
    }

    /**
     * Here position indexes the current item's imageResIds, not the carousel.
     */
    fun updateItemImage(position: Int, animated: Boolean) {
        val item = getItem(currentPosition)

        if (animated) {
            val pre = item.currentImageResId()
            if (position < item.imageResIds.size) {
                item.selectedIndex = position
            }
            val post = item.currentImageResId()
            // Selecting the variant already shown leaves pre equal to post, so no fade starts.
            if (pre != post) {
                mExitImageView.setImageResource(pre!!)
                mEnterImageView.setImageResource(post!!)
                mExitImageView.clearAnimation()
                mEnterImageView.clearAnimation()
                mExitImageView.alpha = 1.0f
                // alpha(0f) sets the final target. The enter fade runs from 0 to 200 ms and the
                // exit fade from 100 to 300 ms, so the exit fade finishes last.
                ViewCompat.animate(mExitImageView)
                    .setStartDelay(100)
                    .setDuration(200).alphaBy(1.0f)
                    .alpha(0.0f)
                    .setListener(this)
                    .start()

                mEnterImageView.alpha = 0.0f
                ViewCompat.animate(mEnterImageView)
                    .setDuration(200).alphaBy(0.0f)
                    .alpha(1.0f)
                    .setListener(this)
                    .start()
            }
        } else {
            if (position < item.imageResIds.size) {
                item.selectedIndex = position
            }
            // The non-animated path sets only the enter view and leaves the exit view untouched.
            val res = item.imageResIds[item.selectedIndex]
            mEnterImageView.setImageResource(res!!)
        }
    }

    /**
     * Only enter slides reach this method, and which = 1 marks a slide.
     */
    override fun onAnimationStart(animation: Animation) {
        setAnimating(true)
        if (null != callbacks) {
            callbacks.onTransitionStart(1)
        }
    }

    override fun onAnimationEnd(animation: Animation) {
        // Clearing animating first runs the deferred setPosition actions before onTransitionEnd
        // and the completion handlers.
        setAnimating(false)
        if (null != callbacks) {
            callbacks.onTransitionEnd(1)
        }
        this.pendingCallbacks.size.let {
            for (i in 0 until it) {
                pendingCallbacks.poll()?.invoke(true)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
        if (null != callbacks) {
            callbacks.onTransitionRepeat(1)
        }
    }

    override fun onAnimationStart(view: View) {
        // Both views report here. Only the enter fade's start and the exit fade's end are counted,
        // so animating spans the whole fade, which ends with the exit fade.
        if (view == mEnterImageView) {
            setAnimating(true)
            if (null != callbacks) {
                callbacks.onTransitionStart(AnimationCallbacks.DEFAULT_VALUE)
            }
        }
    }

    override fun onAnimationEnd(view: View) {
        if (view == mExitImageView) {
            setAnimating(false)
            if (null != callbacks) {
                callbacks.onTransitionEnd(AnimationCallbacks.DEFAULT_VALUE)
            }
        }
    }

    /**
     * A cancelled fade leaves animating unchanged.
     */
    override fun onAnimationCancel(view: View) {
    }
}
