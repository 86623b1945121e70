package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface MessageDecoder4 {
    fun fetch(categories: Set<PartKind>): Completable
}
