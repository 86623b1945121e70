/*
 * Sets the play/stop button image from a resource id kept in a shared mutable reference, which is
 * read each time the callback runs.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class RecordingConfirmMainFragmentUpdatePlayStopButton(
    private val fragmentRef: WeakReference<RecordingConfirmMainFragment>,
    private val fragment: RecordingConfirmMainFragment,
    private val iconResId: Ref.ObjectRef<Int?>
) : () -> Unit {
    override fun invoke() {
        val view = fragmentRef.get() ?: return
        // Without a context nothing changes, but a null id clears the button image.
        fragment.context?.let { ctx ->
            view.playStopButton.setImageDrawable(
                iconResId.element?.let { ContextCompat.getDrawable(ctx, it) }
            )
        }
    }
}
