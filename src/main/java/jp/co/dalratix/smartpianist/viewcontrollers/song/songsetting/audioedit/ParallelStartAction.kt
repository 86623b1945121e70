/*
 * Runs the given task on a new CustomThread named "AudioEdit exePara", so each call starts its own
 * thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread

internal class ParallelStartAction(private val task: Runnable) : () -> Unit {
    override fun invoke() {
        CustomThread("AudioEdit exePara", RunnableWrapper(task)).start()
    }
}
