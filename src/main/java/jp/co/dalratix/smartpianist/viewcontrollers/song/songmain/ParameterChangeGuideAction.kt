/*
 * Reacts to any parameter change it is registered for by posting a guide button refresh to the UI
 * thread. The pid and value are ignored.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

/**
 *  ガイド用パラメータチェンジアクション
 */
class ParameterChangeGuideAction(fragment: WeakReference<SongMainPlayControlFragment>) : (Pid,Any?) -> Unit {
    /**
     *  fragment
     */
    private val fragmentRef: WeakReference<SongMainPlayControlFragment> = fragment

    override fun invoke(pid: Pid, value: Any?) {
        // Does nothing once the fragment has been collected.
        val mine = this.fragmentRef.get() ?: return
        CommonUtility.runOnUiThread(UpdateGuideButtonAction(mine))
    }

}
