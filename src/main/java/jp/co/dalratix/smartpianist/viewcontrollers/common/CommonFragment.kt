package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import java.util.LinkedList
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.SuspensionProcess
import jp.co.dalratix.smartpianist.viewcontrollers.common.infopopup.InfoPopupFragment

/**
 * Base fragment that queues navigation calls made while it is not active (after onPause, before
 * onResume) and replays them in onResume.
 */
abstract class CommonFragment : Fragment() {

    // Variable for Fragment Create
    var resumed = false
    /**
     * Set by present() on the presented fragment and invoked from onCreateView, so completion runs
     * once the view is created, not when it is resumed.
     */
    private var presentedCallback: (() -> Unit)? = null
    private var dismissedCallback: (() -> Unit)? = null

    /**
     * Set by pushChildFragment() on the pushed child; the child invokes it from popSelf() so the
     * parent's show and presented callbacks run again.
     */
    var onDismiss: (() -> Unit)? = null

    // Variable for Fragment Management
    private var presentingRef: WeakReference<CommonFragment>? = null

    val childFragments: List<Fragment> get() = this@CommonFragment.childFragmentManager.fragments

    // set animation id for each transition (enter, exit, popEnter, popExit)
    var animIds: List<Int> = listOf(2130772009, 2130772015, 2130772009, 2130772015)

    open var fragmentTag: String = ""

    /** The screen's title, as UIKit's title; the screens show it through titleText. */
    var title: String? = null
    val titleText: String
        get() = title ?: ""

    /** The title of the navigation bar the screen is shown in. */
    var navigationTitle: String? = null

    /** True from the creation of the view, when viewDidLoad runs, to its destruction. */
    var isViewLoaded = false

    /** Runs each time the screen is about to appear, for a holder that wants to know. */
    var viewWillAppearHandler: (() -> Unit)? = null

    /** Runs each time the screen has appeared, for a holder that wants to know. */
    var viewDidAppearHandler: (() -> Unit)? = null

    /** Runs after the screen next appears; it clears itself if it is to run once. */
    var oneTimeHandler: (() -> Unit)? = null

    /** Whether the screen is in its edit mode (renaming or deleting rows). */
    var isEditing = false

    /** Runs once when the screen has been closed. */
    var closeHandler: (() -> Unit)? = null

    /** Runs each time the screen has disappeared, for a holder that wants to know. */
    var viewDidDisappearHandler: (() -> Unit)? = null
    private var pendingActions = LinkedList<SuspensionProcess>()
    private var active = false

    /** True while the screen is resumed; a screen may set it itself around its own updates. */
    var isActive: Boolean
        get() = active
        set(value) {
            active = value
        }

    var isViewActive: Boolean
        get() = active
        set(value) {
            active = value
        }

    override fun onResume() {
        this@CommonFragment.onPrepareResume()
        this@CommonFragment.viewWillAppear(true)
        this@CommonFragment.setEventHandlers(true)
        super.onResume()
        this@CommonFragment.onAfterResume()
        // Set before draining, so replayed actions run at once instead of being queued again.
        this@CommonFragment.active = true

        // run the actions that were requested while the fragment was not active
        if (!pendingActions.isEmpty()) {
            // The loop is bounded by the size taken before draining; it runs only the actions
            // queued while inactive.
            val size: Int = pendingActions.size
            for (i in 0 until size) {
                val task: SuspensionProcess? = pendingActions.poll()
                task?.run()
            }
        }
        this@CommonFragment.viewDidAppear(true)
        this@CommonFragment.onAnimationComplete(true)
        oneTimeHandler?.invoke()
    }

    /**
     * The view exists before the show and presented callbacks fire, so subclasses can touch it
     * there.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val superview = this@CommonFragment.createView(inflater, container, savedInstanceState)
        this@CommonFragment.markResumed()
        this@CommonFragment.onShowChanged(animated = true)
        this@CommonFragment.invokePresentedCallback(animated = true)

        return superview
    }

    // call on onCreateView
    @CallSuper
    internal open fun markResumed() {
        this@CommonFragment.resumed = true
    }

    // call on onDestroyView
    @CallSuper
    internal open fun markPaused() {
        this@CommonFragment.resumed = false
    }

    override fun onPause() {
        this@CommonFragment.active = false
        this@CommonFragment.viewWillDisappear(true)
        this@CommonFragment.removeEventHandlers(true)
        super.onPause()
        this@CommonFragment.viewDidDisappear(true)
    }

    // called at the start of onResume, before super.onResume()
    internal open fun onPrepareResume() {
        // NOP
    }

    // called in onResume, after super.onResume()
    internal open fun onAfterResume() {
        // NOP
    }

    /**
     * The hide and dismissed callbacks run while the view still exists, before super tears it
     * down.
     */
    override fun onDestroyView() {
        this@CommonFragment.onHideChanged(animated = true)
        this@CommonFragment.invokeDismissedCallback(animated = true)
        this@CommonFragment.markPaused()
        this@CommonFragment.viewDidUnload()
        this@CommonFragment.clearViewCache()
        this@CommonFragment.isViewLoaded = false

        super.onDestroyView()
    }

    /** The screen's view, for screens that don't build it in onCreateView. */
    protected open fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this@CommonFragment.isViewLoaded = true
        this@CommonFragment.viewDidLoad()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this@CommonFragment.onVisibilityChanged(!hidden)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A screen popped by the back stack (back key) is closed here; the activity's end closes none.
        if (isRemoving) runCloseHandler()
    }

    private fun runCloseHandler() {
        val handler = closeHandler
        closeHandler = null
        handler?.invoke()
    }

    // The screen's life in UIKit's terms. A screen overrides the form it uses: the forms that take
    // `animated` hand on to the ones without.

    /** The view has been created. */
    open fun viewDidLoad() {}

    /** The screen is about to be shown. */
    open fun viewWillAppear(animated: Boolean) = viewWillAppear()

    open fun viewWillAppear() {}

    /** The screen has been shown. */
    open fun viewDidAppear(animated: Boolean) = viewDidAppear()

    open fun viewDidAppear() {}

    /** The screen is about to be hidden. */
    open fun viewWillDisappear(animated: Boolean) = viewWillDisappear()

    open fun viewWillDisappear() {}

    /** The screen has been hidden. */
    open fun viewDidDisappear(animated: Boolean) = viewDidDisappear()

    open fun viewDidDisappear() {}

    /** The screen's event handlers: set as it is about to appear, removed as it is about to disappear. */
    open fun setEventHandlers(animated: Boolean) {}

    open fun removeEventHandlers(animated: Boolean) {}

    /** The screen has appeared (its opening animation is over). */
    open fun onAnimationComplete(animated: Boolean) {}

    /** The view is being destroyed. */
    open fun viewDidUnload() {}

    /** Drops views the screen keeps for its view, which is being destroyed. */
    open fun clearViewCache() {}

    /** Drops the cells a table screen keeps. */
    open fun clearViews() {}

    /** Keeps where a list screen is scrolled to, before its list lets go of its rows. */
    open fun saveScrollPosition() {}

    /** Scrolls a list screen to its selected row. */
    open fun scrollToSelectedRow(animated: Boolean) {}

    /** The screen was shown or hidden among its siblings. */
    open fun onVisibilityChanged(visible: Boolean) {}

    // ActivityStore calls these when another activity comes to the front, or this one comes back.
    fun pauseFragment(animated: Boolean) = viewWillDisappear(animated)

    fun hideFragment(animated: Boolean) = viewDidDisappear(animated)

    fun resumeFragment(animated: Boolean) = viewWillAppear(animated)

    fun showFragment(animated: Boolean) = viewDidAppear(animated)

    @JvmName("setTitleOf")
    fun setTitle(title: String?) {
        this.title = title
    }

    @JvmName("setNavigationTitleOf")
    fun setNavigationTitle(title: String?) {
        navigationTitle = title
    }

    /** Gives the screen its title, for the screens that show it in their own title view. */
    fun updateTitle(title: String?) {
        this.title = title
    }

    /** Whether the screen is shown as a dialog over the screen below (it sizes its own panel). */
    var isDialogStyle = false

    /** The animations of the next transitions, under the names the song settings screens set them. */
    var enterFragmentAnimations: List<Int>
        get() = animIds
        set(value) { animIds = value }
    var enterAnimations: List<Int>
        get() = animIds
        set(value) { animIds = value }

    /** Shows vc in place of the child in the container. */
    fun replaceFragment(containerId: Int, vc: CommonFragment) = replaceChildFragment(containerId, vc)

    /** The animations of the next transitions (enter, exit, popEnter, popExit). */
    fun setTransitionAnimIds(ids: List<Int>) {
        animIds = ids
    }

    /** The same, under the name the song select screen sets them. */
    fun setExitAnimations(ids: List<Int>) {
        animIds = ids
    }

    /** Gives the screen the title its navigation bar shows. */
    fun updateNavigationTitle(title: String?) {
        navigationTitle = title
    }

    /** The attributes the import/export popup sets for its operation view; nothing in the tree reads them. */
    var orientationChangeAttrsInOperationView: List<Int> = emptyList()

    /** Shows a screen in a container of this one. */
    fun pushFragment(containerId: Int, vc: CommonFragment) = pushChildFragment(containerId, vc)

    /** Shows a screen over this one. */
    fun pushFragment(vc: CommonFragment, animated: Boolean, completion: (() -> Unit)?) = present(vc, animated, completion)

    fun pushFragment(vc: CommonFragment, from: CommonFragment) = present(vc, true, null)

    /** Closes this screen. */
    fun dismissFragment(animated: Boolean, completion: (() -> Unit)? = null) = dismiss(animated, completion)

    fun closeFragment(animated: Boolean = true, completion: (() -> Unit)? = null) = dismiss(animated, completion)

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    // hook for subclasses; does nothing by default
    open fun onTransition(vc: Fragment, fragment: Fragment?) {
        // NOP
    }

    // callback when showed
    @CallSuper
    internal open fun onShowChanged(animated: Boolean) {
        // NOP
    }

    // callback when hidden
    @CallSuper
    internal open fun onHideChanged(animated: Boolean) {
        // NOP
    }

    @CallSuper
    internal open fun invokePresentedCallback(animated: Boolean) {
        this@CommonFragment.presentedCallback?.invoke()
    }

    @CallSuper
    internal open fun invokeDismissedCallback(animated: Boolean) {
        this@CommonFragment.dismissedCallback?.invoke()
    }

    // Push child fragment with container ID and CommonFragment class
    //  - fragmentID: contain container ID
    //  - vc: the fragment will push
    internal fun pushChildFragment(
        fragmentID: Int,
        vc: CommonFragment
    ) {
        // The queued action calls this method again on resume, so the active check is repeated
        // then.
        if (!this@CommonFragment.active) {
            this@CommonFragment.pendingActions.offer(object : SuspensionProcess() {
                override fun run() {
                    pushChildFragment(fragmentID, vc)
                }
            })
            return
        }

        // if vc is duplicated, pop and push new vc
        for (fragment in this@CommonFragment.childFragments) {
            // Duplicates are matched by simple class name only; every matching child must be a
            // CommonFragment or the cast throws.
            if (fragment.javaClass.simpleName == vc.javaClass.simpleName) {
                (fragment as CommonFragment).popSelf()
            }
        }

        // When vc pops itself, this fragment is visible again, so its show and presented callbacks
        // are replayed.
        vc.onDismiss = {
            this@CommonFragment.onShowChanged(animated = true)
            this@CommonFragment.invokePresentedCallback(animated = true)
        }

        // add, not replace, keeps this fragment's child views underneath; the back stack entry is
        // what popSelf() pops.
        val ft = this@CommonFragment.childFragmentManager.beginTransaction().apply {
            this.setCustomAnimations(
                this@CommonFragment.animIds[0], this@CommonFragment.animIds[1],
                this@CommonFragment.animIds[2], this@CommonFragment.animIds[3]
            )
            this.add(fragmentID, vc)
                .addToBackStack(null)
        }
        ft.commit()

        // commit() is asynchronous, so these hide callbacks run before vc has created its view.
        this@CommonFragment.onHideChanged(animated = true)
        this@CommonFragment.invokeDismissedCallback(animated = true)
    }

    // Replace current child fragment by container ID and CommonFragment class
    internal fun replaceChildFragment(
        fragmentID: Int,
        vc: CommonFragment
    ) {
        if (!this@CommonFragment.active) {
            this@CommonFragment.pendingActions.offer(object : SuspensionProcess() {
                override fun run() {
                    replaceChildFragment(fragmentID, vc)
                }
            })
            return
        }

        // Without a context the replace is dropped with no retry. No back stack entry is added, so
        // popSelf() cannot undo it.
        if (this@CommonFragment.context != null) {
            val ft = this@CommonFragment.childFragmentManager.beginTransaction()
            ft.replace(fragmentID, vc)
            ft.commit()
        }
    }

    // Dismiss current fragment
    internal open fun dismiss(animated: Boolean, completion: (() -> Unit)? = null) {
        if (!this@CommonFragment.active) {
            this@CommonFragment.pendingActions.offer(object : SuspensionProcess() {
                override fun run() {
                    dismiss(animated, completion)
                }
            })
            return
        }

        // popBackStack() is asynchronous, so completion may run while this fragment is still
        // shown.
        popSelf()
        completion?.invoke()
    }

    // Dismiss current fragment and its child views
    protected open fun dismissWithChildren(
        animated: Boolean,
        completion: (() -> Unit)?
    ) {
        if (!this@CommonFragment.active) {
            this@CommonFragment.pendingActions.offer(object : SuspensionProcess() {
                override fun run() {
                    dismissWithChildren(animated, completion)
                }
            })
            return
        }

        // Each child must be a CommonFragment. An inactive child queues its own pop in its own
        // queue.
        for (childFragment in this@CommonFragment.childFragments) {
            (childFragment as CommonFragment).popSelf()
        }
        popSelf()
        completion?.invoke()
    }

    fun popSelf() {
        if (!this@CommonFragment.active) {
            this@CommonFragment.pendingActions.offer(object : SuspensionProcess() {
                override fun run() {
                    popSelf()
                }
            })
            return
        }

        this.onDismiss?.invoke()

        // On top of its container, this pops the top entry of the parent manager's back stack;
        // below another fragment there, this fragment alone is removed. Popups and dialogs, added
        // without a back stack entry, don't count.
        val manager = this.parentFragmentManager
        if (manager.fragments.lastOrNull { it.id == this.id && it !is InfoPopupFragment } === this) {
            manager.popBackStack()
        } else {
            manager.beginTransaction().remove(this).commit()
        }
        // Closed now, as UIKit's dismiss: the screen below is the last one again at once (setCenterView waits for it).
        runCloseHandler()
    }

    // Push child fragment with fullscreen and CommonFragment class
    fun present(
        vc: CommonFragment, animated: Boolean,
        completion: (() -> Unit)?
    ) {
        if (!this@CommonFragment.active) {
            this@CommonFragment.pendingActions.offer(object : SuspensionProcess() {
                override fun run() {
                    present(vc, animated, completion)
                }
            })
            return
        }

        // if vc is duplicated, pop and push new vc
        val presentedFragments = activity?.supportFragmentManager?.fragments ?: emptyList()
        for (fragment in presentedFragments) {
            if (fragment.javaClass.simpleName == vc.javaClass.simpleName) {
                (fragment as CommonFragment).popSelf()
            }
        }

        // The callback clears itself, so completion runs at most once even if vc's view is created
        // again.
        vc.presentedCallback = {
            vc.presentedCallback = null
            completion?.invoke()
        }

        // With no activity nothing is added and completion never runs.
        activity?.supportFragmentManager?.let { fragmentManager ->
            val ft = fragmentManager.beginTransaction()

            this@CommonFragment.presentingRef = WeakReference(vc)

            if (animated) {
                ft.setCustomAnimations(this@CommonFragment.animIds[0], this@CommonFragment.animIds[1],
                    this@CommonFragment.animIds[2], this@CommonFragment.animIds[3])
                // android.R.id.content is the window's content root, so vc covers the whole
                // screen.
                ft.add(android.R.id.content, vc)
                    .addToBackStack(null)
                    .commit()
            } else {
                ft.add(android.R.id.content, vc)
                    .addToBackStack(null)
                    .commit()
            }
        }
    }
}
