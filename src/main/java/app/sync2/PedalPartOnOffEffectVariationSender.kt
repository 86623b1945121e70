/*
 * syncMessages accepts part categories; a Completable signals completion or error.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface PedalPartOnOffEffectVariationSender {
    fun syncMessages(categories: Set<PartKind>): Completable
}
