package presentation.rx.state.style.section.timing.lambdas

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController
import jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain.SectionChangeTimingCircleFragment
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.StyleState

// The app-state steps of SectionChangeTimingCircleFragment. The subscribers reach the fragment only
// weakly and do nothing once it is gone or has no context.

/** The style part of the state: the selected style and whether it plays. */
class SectionFunction private constructor() : Function<AppState, StyleState> {
    override fun apply(state: AppState): StyleState = state.style

    companion object {
        @JvmField
        val INSTANCE = SectionFunction()
    }
}

/** On another style, the fragment reads the style's info again and shows or hides itself. */
class SectionTimingObserver(private val fragment: WeakReference<SectionChangeTimingCircleFragment>) : Consumer<StyleState> {
    override fun accept(style: StyleState) {
        val view = fragment.get() ?: return
        if (view.context == null) return
        view.styleDataInfo = defaultController.currentStyleInfo
        view.updateHidden()
    }
}

/** Whether the style plays. */
class AppStateFunction private constructor() : Function<AppState, Boolean> {
    override fun apply(state: AppState): Boolean = state.style.isPlaying

    companion object {
        @JvmField
        val INSTANCE = AppStateFunction()
    }
}

/** The fragment shows only while the style plays, so each change shows or hides it. */
class AppStateObserver(private val fragment: WeakReference<SectionChangeTimingCircleFragment>) : Consumer<Boolean> {
    override fun accept(isPlaying: Boolean) {
        val view = fragment.get() ?: return
        if (view.context == null) return
        view.updateHidden()
    }
}
