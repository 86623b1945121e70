/*
 * Toggles one simple chord type in the app state's useTypes set, then reads that set back and
 * writes it whole into the global backup state. The steps are chained, so each one starts only
 * after the previous one completes.
 */
package jp.co.dalratix.smartpianistcore.usecase.simplechord

import android.support.v4.media.session.MediaSessionCompat

import io.reactivex.Completable

import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.GlobalBackupState
import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordType
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

/**
 * Usecase to change Types of SimpleChord
 */
internal class ChangeSimpleChordTypeUCImpl(appStateStore: Store<AppState>,
                                           globalBackupStore: Store<GlobalBackupState>) : ChangeSimpleChordTypeUC{

    /**
     * Each subscription takes the first emission of appStateStore.observe() and fails with
     * NoSuchElementException if none comes.
     */
    private val useTypes = appStateStore.observe().take(1).singleOrError().map { it.simpleChord.useTypes }

    private val typeChanger: (type: SimpleChordType, isOn: Boolean) -> Completable

    init {
        this.typeChanger = { type, isOn ->
            MediaSessionCompat.P5(appStateStore) {
                        // Set add and remove do nothing for a type that is already present or
                        // already absent, so repeating the same call changes nothing.
                        if (isOn) it.value.simpleChord.useTypes.add(type)
                        else it.value.simpleChord.useTypes.remove(type)
                    }
                    .andThen(useTypes)
                    .flatMapCompletable { types -> MediaSessionCompat.P5(globalBackupStore, ChangeSimpleChordTypesUpdate(types)) }
        }
    }

    override fun changeType(type: SimpleChordType, isOn: Boolean) = typeChanger(type, isOn)
}
