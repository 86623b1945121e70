/*
 * Action for the orientation cell. When MediaSessionCompat.x() returns false, it builds a
 * CellConfigTableFragment with one section that holds a ParameterSelectCellConfig for each
 * DeviceOrientation constant, in values() order. It then attaches that table to the fragment as a
 * child. When x() returns true, it passes the current activity to MediaSessionCompat.A instead.
 * Each cell pairs its orientation with an OrientationSelectedProvider and an
 * OrientationSelectAction, and both are bound to the live fragment.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfigTableFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.DefaultSectionConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.ParameterSelectCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath

class UtilitySystemFragmentMakeOrientationCellConfig1(
    private val fragmentRef: WeakReference<UtilitySystemFragment>,
    private val fragment: UtilitySystemFragment
) : Function0<Unit> {
    override fun invoke() {
        // Nothing happens once the fragment is gone; strongFragment holds it for the rest of the
        // call.
        fragmentRef.get()?.let { strongFragment ->
            if (!MediaSessionCompat.x()) {
                // One selectable cell per orientation, the current one preselected
                val section = DefaultSectionConfig(
                    null,
                    UtilitySystemFragment.DeviceOrientation.values().toList().map {
                        // The label lambda calls getLabel on the orientation each time it is
                        // invoked, not once when the cell is built.
                        val cell = ParameterSelectCellConfig(
                            { it.getLabel() },
                            OrientationSelectedProvider(it, strongFragment),
                            null
                        )
                        cell.clickHandler =
                            OrientationSelectAction(
                                WeakReference(strongFragment),
                                strongFragment,
                                it
                            )
                        cell
                    }
                )
                val childFragment = CellConfigTableFragment()
                // Hands the fragment's dropboxController and firmUpdateProtocol to the child table
                // through a UtilitySystemTrigger.
                childFragment.addUpdateTrigger(
                    UtilitySystemTrigger(
                        dropboxController = strongFragment.dropboxController,
                        firmUpdateConnection = strongFragment.firmUpdateProtocol
                    )
                )
                childFragment.setSectionConfigs(listOf(section))
                // The !! throws if MediaSessionCompat.t1 returns null for
                // UtilitySystemMenu.orientation, and then nothing is attached.
                childFragment.setTitle(MediaSessionCompat.t1(UtilitySystemMenu.orientation)!!)
                // The first IndexPath argument is the position of fragment.deviceOrientation in
                // values(); for example, the second constant gives IndexPath(1, 0). This reads the
                // constructor's strong fragment, not strongFragment.
                childFragment.pendingPath = IndexPath(
                    UtilitySystemFragment.DeviceOrientation.values()
                        .indexOf(fragment.deviceOrientation), 0
                )
                strongFragment.attachChildFragment(childFragment, strongFragment)
            } else {
                MediaSessionCompat.A(ActivityStore.currentActivity)
            }
        }
    }
}
