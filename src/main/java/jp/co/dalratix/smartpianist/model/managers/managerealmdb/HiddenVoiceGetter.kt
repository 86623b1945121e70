/*
 * Holds an instrument type, read by default once at construction from the app state store's
 * current connection state.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianistcore.InstrumentType

class HiddenVoiceGetter (
    val instType: InstrumentType = DependencySetup.shared.appStateStore.current.connectionState.instrumentType )
