/*
 * Abstract fragment for a two-pane tablet layout that shows detail fragments in the container
 * given by detailContainerId. It keeps strong references in children, starting with itself, then
 * adds each detail from showDetailViewController and removes it when that detail is destroyed.
 * InteractionLockManager stays locked from a show until the detail reaches ON_CREATE. dualPane
 * picks a slide push over a plain replace, and it also decides which delegate callback
 * viewWillAppear makes.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager

/**
 * タブレット用 - ２ペイン
 */
abstract class UISplitViewController : CommonFragment() {

    var delegate: UISplitViewControllerDelegate? = null
    var dualPane: Boolean = false
    /**
     * While this is null, showDetailViewController does nothing, so it must be set first.
     */
    var detailContainerId: Int? = null
    /** The detail screen shown last; the strong reference is in children. */
    var presentedFragment: WeakReference<CommonFragment>? = null
    val children = mutableListOf<CommonFragment>()

    /** One pane at a time (the master list alone, or a detail over it). */
    val isShowing: Boolean get() = !dualPane
    /** This controller and the details shown, oldest first. */
    val viewControllers: List<CommonFragment> get() = children

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = onCreateView(inflater, container, savedInstanceState)

        // 子の積み上げ
        if (!children.contains(this)) {
            // The contains check keeps this controller listed once when its view is created again.
            children.add(this)
        }

        return view

    }

    override fun viewWillAppear(animated: Boolean) {
        viewWillAppearHandler?.invoke()
        // The return values of both delegate calls are ignored.
        if(dualPane){
            delegate?.onShowDetail(this, null, this)
        }else {
            delegate?.onCreateDetailFragment(this, emptyArray(), this)
        }
    }

    val splitViewController: UISplitViewController by lazy { this }

    fun showDetailViewController(vc: CommonFragment){
        val detailContainerId = detailContainerId
        if(detailContainerId != null) {
            // 保護
            InteractionLockManager.shared.lock()
            // 生成時にロック解除
            vc.lifecycle.addObserver(object: LifecycleObserver{
                @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
                fun onCreate(){
                    // Removed at once so the unlock runs a single time per show.
                    vc.lifecycle.removeObserver(this)
                    // Lock解除
                    InteractionLockManager.shared.unlock()
                }
            })
            // 破棄時に子から外す
            vc.lifecycle.addObserver(object: LifecycleObserver{
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy(){
                    vc.lifecycle.removeObserver(this)
                    // Drops the strong reference, so children lists only live details.
                    children.remove(vc)
                }
            })
            // 強参照の積み上げ
            children.add(vc)
            this.presentedFragment = WeakReference(vc)
            if(dualPane){
                // The same slide pair serves enter/exit and pop enter/exit.
                setTransitionAnimIds(listOf(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_left))
                pushChildFragment(detailContainerId, vc)
            }else {
                // In one pane, the detail replaces the container's content without slide
                // animations.
                replaceChildFragment(detailContainerId, vc)
            }
        }
    }

}
