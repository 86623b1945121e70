/*
 * Builds deferred child-insertion actions for a FrameLayout. Each function returns a closure that,
 * once invoked, removes the view if it is already a child of this layout and then adds it at the
 * end, at a given index, or directly below or above a sibling. Nothing changes until the closure
 * runs.
 */
@file:JvmName("FrameLayout_extensionKt")

package jp.co.dalratix.smartpianist.model.global.extensions

import android.view.View
import android.widget.FrameLayout

fun FrameLayout.addSubview(view: View, layoutParams: FrameLayout.LayoutParams): () -> Unit {
    return {
        if (indexOfChild(view) >= 0) {
            removeViewAt(indexOfChild(view))
        }
        addView(view, layoutParams)
    }
}

fun FrameLayout.insertAtSubview(view: View, index: Int, layoutParams: FrameLayout.LayoutParams): () -> Unit {
    return {
        if (indexOfChild(view) >= 0) {
            removeViewAt(indexOfChild(view))
        }
        addView(view, index, layoutParams)
    }
}

fun FrameLayout.insertSubviewBelowSiblingSubview(view: View, siblingSubview: View, layoutParams: FrameLayout.LayoutParams): () -> Unit {
    return {
        if (indexOfChild(view) >= 0) {
            removeViewAt(indexOfChild(view))
        }
        // The sibling's index is read after the removal, so it already reflects the shifted child
        // positions.
        addView(view, indexOfChild(siblingSubview), layoutParams)
    }
}

fun FrameLayout.insertSubviewAboveSiblingSubview(view: View, siblingSubview: View, layoutParams: FrameLayout.LayoutParams): () -> Unit {
    return {
        if (indexOfChild(view) >= 0) {
            removeViewAt(indexOfChild(view))
        }
        addView(view, indexOfChild(siblingSubview) + 1, layoutParams)
    }
}
