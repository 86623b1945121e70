/*
 * Applies a simple chord template in two chained steps. First the template is mapped to a fixed
 * set of chord types, which is written into the app state's simpleChord.types. Once that write
 * completes, the app state's current useTypes set is read and stored as the global backup state's
 * simpleChordTypes. The app state is not read until the first write has finished, because andThen
 * subscribes to useTypes only at that point.
 */
package jp.co.dalratix.smartpianistcore.usecase.simplechord

import android.support.v4.media.session.MediaSessionCompat

import io.reactivex.Completable

import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.GlobalBackupState
import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordType
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

/**
 * Usecase to apply a template
 */
internal class LoadSimpleChordTemplateUCImpl(appStateStore: Store<AppState>,
                                             globalBackupStore: Store<GlobalBackupState>)
    : LoadSimpleChordTemplateUC {

    /**
     * Subscribes to appStateStore.observe() again on every use and keeps only its first emission,
     * failing with NoSuchElementException if the stream completes without emitting.
     */
    private val useTypes = appStateStore.observe().take(1).singleOrError().map { it.simpleChord.useTypes }

    private val templateLoader: (SimpleChordTemplate) -> Completable

    init {
        this.templateLoader = { template ->
            MediaSessionCompat.P5(appStateStore) {
                        // This when is used as an expression, so it must be exhaustive, and each
                        // template value gets its own set here.
                        it.value.simpleChord.types = (when (template) {
                            SimpleChordTemplate.majorMinor -> {
                                setOf(
                                        SimpleChordType.major,
                                        SimpleChordType.minor
                                )
                            }
                            SimpleChordTemplate.majorMinorSeventh -> {
                                setOf(
                                        SimpleChordType.major,
                                        SimpleChordType.minor,
                                        SimpleChordType.seventh,
                                        SimpleChordType.minorSeventh,
                                        SimpleChordType.majorSeventh
                                )
                            }
                            // Each template's set contains the previous one: two types, then five,
                            // then nine, with this largest set adding sus4, aug, dim and other.
                            SimpleChordTemplate.withoutOnBass -> {
                                setOf(
                                        SimpleChordType.major,
                                        SimpleChordType.minor,
                                        SimpleChordType.seventh,
                                        SimpleChordType.minorSeventh,
                                        SimpleChordType.majorSeventh,
                                        SimpleChordType.sus4,
                                        SimpleChordType.aug,
                                        SimpleChordType.dim,
                                        SimpleChordType.other
                                )
                            }
                        })
                    }
                    .andThen(useTypes)
                    .flatMapCompletable { types -> MediaSessionCompat.P5(globalBackupStore, LoadSimpleChordTypesUpdate(types)) }
        }
    }


    override fun loadTemplate(template: SimpleChordTemplate) = templateLoader(template)
}
