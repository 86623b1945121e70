/*
 * Rx building blocks that read, store and delete demo records, and split a demo list by where the
 * demos came from. Each database step opens its own Realm from repository.realmProvider and closes
 * it with use before it returns. Saving and deleting run in a transaction, and they complete the
 * emitter only after that transaction ends. The two filters take any demo list, such as the
 * supplier's, and keep the app's demos or the server's.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.repository

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.concurrent.Callable
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPDemoDataModel
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo

// The steps of DemoRepositoryImpl: the demos as the database holds them (CNPDemoDataModel).

/** Every stored demo, read when subscribed. */
class DemoListSupplier(private val repository: DemoRepositoryImpl) : Callable<SingleSource<List<Demo>>> {
    /**
     * The list is built eagerly inside use, before the Realm closes, and records that toDemo turns
     * into null are dropped.
     */
    override fun call(): SingleSource<List<Demo>> = repository.realmProvider.provideRealm().use { realm ->
        Single.just(realm.where(CNPDemoDataModel::class.java).findAll().mapNotNull { repository.toDemo(it) })
    }
}

/** Stores the demo, replacing the record of the same id. */
class DemoSaveSubscriber(private val repository: DemoRepositoryImpl, private val demo: Demo) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        repository.realmProvider.provideRealm().use { realm ->
            realm.executeTransaction {
                // Null movie, MIDI and thumbnail names are stored as empty strings. Priority and
                // device are stored by their enum names, and the region list as one comma-joined
                // string: two entries a and b become "a,b".
                it.insertOrUpdate(CNPDemoDataModel(
                    demo.id, demo.movieFileURLString ?: "", demo.midiFileName ?: "", demo.thumbnailFileName ?: "",
                    demo.entitle, demo.jptitle, demo.ensubtitle, demo.jpsubtitle,
                    demo.priority.name, demo.region.joinToString(","), demo.device.name, "", demo.duration, demo.date,
                    demo.movieDLDate, demo.midiDLDate, demo.thumbDLDate, demo.fromLocal))
            }
        }
        // This is reached only if the transaction did not throw; Completable.create passes an
        // exception from subscribe on as onError.
        emitter.onComplete()
    }
}

/** Deletes the demo's record. */
class DemoUpdateSubscriber(private val demo: Demo, private val repository: DemoRepositoryImpl) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        repository.realmProvider.provideRealm().use { realm ->
            realm.executeTransaction {
                // Every record whose id equals the demo's is removed; if none match, the database
                // is left unchanged.
                it.where(CNPDemoDataModel::class.java).equalTo("id", demo.id).findAll().deleteAllFromRealm()
            }
        }
        emitter.onComplete()
    }
}

/** The demos that came with the app. */
object LocalDemoFilter : Function<List<Demo>, List<Demo>> {
    /**
     * An empty list gives an empty list.
     */
    override fun apply(demos: List<Demo>): List<Demo> = demos.filter { it.fromLocal }
}

/** The demos that came from the server. */
object NonLocalDemoFilter : Function<List<Demo>, List<Demo>> {
    override fun apply(demos: List<Demo>): List<Demo> = demos.filter { !it.fromLocal }
}
