/*
 * Adapts a Runnable to a Kotlin function type by running it when invoked.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

internal class RunnableWrapper(private val task: Runnable) : () -> Unit {
    override fun invoke() {
        task.run()
    }
}
