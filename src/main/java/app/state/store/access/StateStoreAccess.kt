package app.state.store.access

import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

/** Reads the app state that the shared dependency setup's store holds now. */
object StateStoreAccess {
    fun currentState(setup: DependencySetup.Companion): AppState = setup.shared.appStateStore.current
}
