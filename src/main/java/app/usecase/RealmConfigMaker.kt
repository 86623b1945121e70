/*
 * Exposes two Observable<Unit> streams whose items carry no data, only signals.
 */
package app.usecase

import io.reactivex.Observable

interface RealmConfigMaker {
    val disconnectedMaterials: Observable<Unit>

    val disconnectedSources: Observable<Unit>
}
