/*
 * Takes a tick and returns an RxJava Completable that signals completion or an error.
 */
package app.lyric

import io.reactivex.Completable

interface TerminalSettings {
    fun seek(tick: Long): Completable
}
