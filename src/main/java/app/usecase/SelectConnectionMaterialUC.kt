/*
 * Runs the whole connect sequence for a chosen connection material as one Completable: connect,
 * record the material, sync the instrument's values, adjust the app mode and the MIDI guide-lamp
 * flag, then show follow-up dialogs. Both public entry points build their step list only at
 * subscription time and run the steps in order with concat, so a failing step stops every later
 * one. Each conditional step is deferred too, and reads the store's current state only when
 * reached, after earlier steps have changed it. The store's connection activity indicator goes
 * back to idle however either sequence ends.
 */
package app.usecase

import app.backup.Communicator
import app.connection3.ConnectionMaterial
import app.connection3.Transport
import app.dialog.SPNotificationWithCheckbox
import app.dialog.TextFormatter
import app.di.InjectorHolder
import app.filter.AudioRoute
import app.holder.CompletableTasks
import app.holder.swallowErrors
import app.holder.toCompletable
import app.message.ItemResolver
import app.midi.TimestampedMIDIMessageProvider
import app.model2.Progress
import app.model2.SimpleMessage
import app.model3.AppMode
import app.model3.InstrumentType
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.settings7.EnableToggle
import app.settings7.ShadowFlag
import app.settings7.VoiceFlag
import app.source.SettingsWriter
import app.state.ConnectionType
import app.state.PartKind
import app.state.ValueSets
import app.state.hasStepInSegment
import app.store.AppStore
import app.store.dispatchUpdate
import app.sync2.SetQuery
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class SelectConnectionMaterialUC(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val globalBackupStore: SettingsWriter = InjectorHolder.injector.globalBackupStore(),
    private val disconnectUC: DisconnectUseCase = InjectorHolder.injector.disconnectUC(),
    private val syncerSS: SetQuery = InjectorHolder.injector.syncerSS(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC(),
    private val connectProcessSS: ConnectProcessSS = ConnectProcessSSImpl(),
    private val showMessageUC: ItemResolver = InjectorHolder.injector.showMessageUC(),
    private val communicatorSS: Communicator = InjectorHolder.injector.communicatorSS(),
    private val localize: () -> TextFormatter = { InjectorHolder.injector.localize() },
    private val timestampedMIDIMessageProviderForAudioPlay: TimestampedMIDIMessageProvider = InjectorHolder.injector.timestampedMIDIMessageProviderForAudioPlay()
) : ResetArrangePatternSS {
    // Manual selection marks the activity indicator as running on subscribe and maps connect
    // errors through toCoreError. It may leave the connection wizard, and its dialogs come last,
    // so they appear only after a successful sync.
    override fun select(material: ConnectionMaterial): Completable {
        return Completable
                .defer {
                    Completable
                            .concat(listOf<Completable>(
                                    connectProcessSS.connect(material).onErrorResumeNext { Completable.error(toCoreError(it)) },
                                    addMaterialToList(material),
                                    changeToConnectionMain,
                                    syncMaterial(material),
                                    getGuideLampSetting(material),
                                    bluetoothRecommendation,
                                    disconnectConfirmation
                            ))
                            .doOnSubscribe {
                                store.update { it.connection.activityIndicator = Progress.running() }
                            }.doFinally {
                                // doFinally also runs on error and on disposal, so the indicator
                                // never stays running after a failed connect.
                                store.update { it.connection.activityIndicator = Progress.idle() }
                            }
                }
                .enhanceCompletable("SelectConnectionMaterialUC select $material")
    }

    // Automatic variant. Unlike select, it never sets the indicator to running and passes connect
    // errors through unchanged. It also skips changeToConnectionMain and instead may leave demo
    // mode through changeAppModeForBle after syncing.
    override fun selectForAutomaticConnection(material: ConnectionMaterial): Completable {
        return Completable
                .defer {
                    Completable
                            .concat(listOf<Completable>(
                                    connectProcessSS.connect(material),
                                    addMaterialToList(material),
                                    syncMaterial(material),
                                    changeAppModeForBle(material),
                                    getGuideLampSetting(material),
                                    bluetoothRecommendation,
                                    disconnectConfirmation
                            ))
                            .doFinally {
                                store.update { it.connection.activityIndicator = Progress.idle() }
                            }
                }
                .enhanceCompletable("SelectConnectionMaterialUC selectForAutomaticConnection $material")
    }

    // Notice shown only for a CSP170 instrument running version 1.08a.
    private val csp170Notice: Completable
        get() =
            Completable
                    .defer {
                        // Reached from both outcomes of syncMaterial; any instrument type other
                        // than Csp170 completes at once without reading the version.
                        if (store.currentState().connection.instrumentType() != InstrumentType.Csp170) {
                            Completable.complete()
                        } else {
                            // A missing spcModeVersion yields null, which fails the comparison and
                            // skips the message.
                            val original = store.currentState().connection.spcModeVersion?.original
                            if (original != "1.08a") {
                                Completable.complete()
                            } else {
                                showMessageUC.resolve(
                                        SimpleMessage.createSingle(
                                                "LSKey_UI_Confirm",
                                                "LSKey_Msg_CSP170_v108",
                                                "LSKey_UI_OK",
                                                lsKey = true
                                        )
                                )
                            }
                        }
                    }

    private val bluetoothRecommendation: Completable
        get() = Completable
                .defer {
                    // Shown only when connected over BLE while system audio is routed elsewhere:
                    // BLE with a wired route shows it, while BLE with a Bluetooth route, or any
                    // non-BLE connection, completes.
                    if (store.currentState().device.systemAudioRoute != AudioRoute.Bluetooth
                            && store.currentState().connection.getConnectionType() == ConnectionType.Ble) {
                        showMessageUC.resolve(
                                SimpleMessage.createMulti(
                                        title = "LSKey_UI_Confirm",
                                        messages = listOf(
                                                "LSKey_Msg_RecommendBluetoothAudio",
                                                "LSKey_Msg_RecommendBluetoothAudio_Reason"
                                        ),
                                        confirm = "LSKey_UI_OK",
                                        lsKey = true
                                )
                        )
                    } else {
                        Completable.complete()
                    }
                }

    private fun getGuideLampSetting(material: ConnectionMaterial): Completable {
        return Completable
                .defer {
                    // True only for a BLE material on a spec whose enableToggle is Yes, otherwise
                    // false, so a later non-BLE connection resets a flag set by an earlier BLE
                    // one.
                    val value: Boolean = material.type == Transport.Ble
                            && store.currentState().spec.enableToggle == EnableToggle.Yes
                    // The assignment runs as a task, so it happens when this step is subscribed,
                    // after sync, and not while the step list is being built.
                    CompletableTasks.fromTask {
                        timestampedMIDIMessageProviderForAudioPlay.useSimpleGuideLampCommand = value
                    }
                }
    }

    private val disconnectConfirmation: Completable
        get() = Completable
                .defer {
                    // Any voiceFlag other than No skips the dialog entirely.
                    val voiceFlag = store.currentState().spec.voiceFlag
                    when (voiceFlag) {
                        VoiceFlag.No -> {
                            if (store.currentState().dialog.neverShowConnectMessage) {
                                Completable.complete()
                            } else {
                                val state = store.currentState()
                                val formatter = localize()
                                // The notification emits the checkbox state. It is saved to dialog
                                // state first and then passed to the global backup store's
                                // setMuteOnOff, so ticking it suppresses this dialog on later
                                // connections.
                                communicatorSS.notifyWithCheckbox(
                                        SPNotificationWithCheckbox(
                                                title = formatter.formatCaption("LSKey_UI_Confirm", state),
                                                body = formatter.formatCaption("LSKey_Msg_DisableOperationOnInstrument", state),
                                                confirmedText = formatter.formatCaption("LSKey_UI_OK", state),
                                                checkboxTitle = formatter.formatCaption("LSKey_Msg_NeverShowTheMessage", state)
                                        )
                                ).flatMapCompletable { toIgnore ->
                                            Completable.concat(
                                                    listOf<Completable>(
                                                            dispatchUpdate(store) { it.dialog.neverShowConnectMessage = toIgnore },
                                                            globalBackupStore.setMuteOnOff(toIgnore)
                                                    )
                                            )
                                        }
                            }
                        }
                        else -> Completable.complete()
                    }
                }

    private val changeToConnectionMain: Completable
        get() = Completable
                .defer {
                    // The app mode changes only if the current mode contains the
                    // ConnectionWizardStep1a1 step; otherwise it stays unchanged.
                    if (store.currentState().appMode.current.hasStepInSegment(AppMode.ConnectionWizardStep1a1)) {
                        changeAppModeUC.observeAdded(AppMode.ConnectionMain)
                    } else {
                        Completable.complete()
                    }
                }

    private fun addMaterialToList(material: ConnectionMaterial): Completable {
        // List plus builds a new list with the material at the end, replacing the stored field
        // rather than changing it in place.
        return dispatchUpdate(store) { it.connection.scannedConnectionMaterials = it.connection.scannedConnectionMaterials + material }
    }

    private fun changeAppModeForBle(material: ConnectionMaterial): Completable {
        return Completable
                .defer {
                    // Only a BLE connection made while in demo mode switches screens: to PianoMain
                    // when shadowFlag is Yes, otherwise to SongMain.
                    if (material.type == Transport.Ble && store.currentState().appMode.current.hasStepInSegment(AppMode.DemoMain)) {
                        changeAppModeUC.observeAdded(
                                if (store.currentState().spec.shadowFlag == ShadowFlag.Yes) AppMode.PianoMain else AppMode.SongMain
                        )

                    } else {
                        Completable.complete()
                    }
                }
    }

    private fun syncMaterial(material: ConnectionMaterial): Completable {
        // sync is called when syncMaterial is called, which happens inside the outer defer at
        // subscription; each ratio it emits updates the shown sync progress under a fixed message
        // key.
        val progressUpdates = syncerSS.sync(ValueSets.allValuesSet() as Set<PartKind>).doOnNext { ratio ->
            store.update {
                it.connection.syncProgress.ratio = ratio
                it.connection.syncProgress.messageKey = "LSKey_UI_SyncInitialize"
            }

        }
        return progressUpdates
                .toCompletable()
                .onErrorResumeNext { error ->
                    // Unless the instrument contents are broken, keep the material and ask for a reconnect.
                    if (error as? CoreError == CoreError.InstrumentContentsIsBroken) {
                        return@onErrorResumeNext Completable.error(error)
                    } else {
                        // The reconnect path stores the material, shows the CSP170 notice,
                        // disconnects while ignoring disconnect errors, and opens
                        // SyncReconnectConfirm. It then re-raises the original error, so the
                        // caller's sequence stops before its dialogs.
                        return@onErrorResumeNext Completable
                                .concat(listOf<Completable>(
                                        dispatchUpdate(store) { it.connection.reconnectMaterial = material },
                                        csp170Notice,
                                        disconnectUC.disconnect(material).swallowErrors(),
                                        changeAppModeUC.observeAdded(AppMode.SyncReconnectConfirm),
                                        Completable.error(error)
                                ))
                    }
                }
                .andThen(dispatchUpdate(store) {
                    it.connection.reconnectMaterial = null
                    it.connection.isReconnectRequested = false
                })
                .andThen(csp170Notice)
    }
}
