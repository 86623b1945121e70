package jp.co.dalratix.smartpianist.viewcontrollers.balance

import android.view.MotionEvent
import android.view.View
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec

/** The parts of the app state that the balance screen follows. */
object AppStateMapper {
    val extractSpec = Function<AppState, AbilitySpec> { it.spec }
}

/** Redraws every column of the balance screen. */
private fun BalanceFragment.reloadAllCells() {
    configureCellAtIndexPaths(partIDs.indices.map { IndexPath(it, 0) })
}

/** The panel takes the touches that land on it, so they do not reach the screen beneath. */
class BalanceTouchListener(private val fragment: BalanceFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}

/** The title's left icon shows the help over the balance screen, or hides it again. */
class BalanceResetClickListener(private val fragment: BalanceFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (HelpFragment.isHelpShowingFor(fragment)) {
            HelpFragment.hideHelpViewController()
        } else {
            HelpFragment.showHelpViewController(fragment, null)
        }
    }
}

/** The title's reset button puts every part's volume back to its default. */
class BalanceClickListener(private val fragment: BalanceFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.partIDs.forEach { part -> fragment.mixerController.resetVolume(part) {} }
    }
}

/** A new spec can change what each column shows, so all of them are redrawn. */
class BalanceStateConsumer(private val fragmentRef: WeakReference<BalanceFragment>) : Consumer<AbilitySpec> {
    override fun accept(spec: AbilitySpec) {
        CommonUtility.runOnUiThread { fragmentRef.get()?.takeIf { it.context != null }?.reloadAllCells() }
    }
}

/** Columns laid out while the app was in the background are drawn again at the first layout. */
class BalanceLayoutChangeListener(private val fragment: BalanceFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        fragment.reloadAllCells()
    }
}
