/*
 * One call taking part categories; its Completable yields no value, only completion.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface BrightnessMainSender {
    fun sendBrightnessMain(categories: Set<PartKind>): Completable
}
