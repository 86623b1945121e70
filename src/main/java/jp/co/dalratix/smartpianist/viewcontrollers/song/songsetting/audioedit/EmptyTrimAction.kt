/*
 * Stateless () -> Unit singleton whose invocation does nothing at all.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

object EmptyTrimAction : () -> Unit {
	override fun invoke() = Unit
}
