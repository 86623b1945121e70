/*
 * Builds a Completable that stores a new simple chord mode in two places, by giving each store its
 * own write lambda: first the app state's simpleChord.mode, then the global backup state's
 * simpleChordMode.
 */
package jp.co.dalratix.smartpianistcore.usecase.simplechord

import android.support.v4.media.session.MediaSessionCompat

import io.reactivex.Completable

import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.GlobalBackupState
import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordMode
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

/**
 * Usecase to change Mode of SimpleChord
 */
internal class ChangeSimpleChordModeUCImpl(
        appStateStore: Store<AppState>,
        globalBackupStore: Store<GlobalBackupState>)
    : ChangeSimpleChordModeUC {

    private val modeChanger: (SimpleChordMode) -> Completable

    init {
        this.modeChanger = { mode ->
            val changeAppState =
                    MediaSessionCompat.P5(appStateStore) { it1 -> it1.value.simpleChord.mode = mode }
            val changeBackupState =
                    MediaSessionCompat.P5(globalBackupStore) { it2 -> it2.value.simpleChordMode = mode }
            changeAppState.andThen(changeBackupState)
        }
    }

    override fun changeMode(mode: SimpleChordMode) = modeChanger(mode)
}
