/*
 * Three operations, two without input and one taking a tick, each returning an RxJava Completable.
 */
package app.lyric

interface ScrollLyricUseCase {
    fun next(): io.reactivex.Completable

    fun previous(): io.reactivex.Completable

    fun seekTo(tick: Long): io.reactivex.Completable
}
