package app.sync3

import io.reactivex.Completable

/**
 * The developer screen's trial actions (お試し 1 to 3 and the three trial syncs), as the developer
 * action handler calls them. The tree holds no implementation: what each trial runs is not told.
 */
interface DevMyUseCase {
    fun otameshi1(): Completable
    fun otameshi2(): Completable
    fun otameshi3(): Completable
    fun sync1(): Completable
    fun sync2(): Completable
    fun sync3(): Completable
}
