/*
 * Picks one connection material from the store and connects to it when the state allows an
 * automatic attempt. Each subscription reads the state and checks it with the injected Predicate2.
 * It then chooses a material: USB first, then the saved last-connection setting, then a sole
 * material. The chosen material goes to the select-material use case. A broken-instrument error is
 * added to the store's errors, and a MIDI connection failure adds the material to the failed list,
 * before the error is passed on to MaterializeUtils.swallowErrors.
 */
package app.usecase

import app.connection3.ConnectionMaterial
import app.connection3.Transport
import app.di.InjectorHolder
import app.holder.MaterializeUtils
import app.rx.enhanceCompletable
import app.source.SettingsWriter
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableSource

class AutomaticConnectionUC constructor(private val store: AppStore = InjectorHolder.get().appStore(),
                                        private val shouldTryAutomaticConnection:  Predicate2 = ShouldTryAutomaticConnection(),
                                        private val globalBackupStore: SettingsWriter  = InjectorHolder.get().settingsWriter(),
                                        private val selectConnectionMaterialUC :  () -> ResetArrangePatternSS =  {InjectorHolder.get().selectConnectionMaterial }
):  AutomaticConnectionUseCase {

   // The store state is read inside connectAutomatically, at the point where Completable.m invokes it
   // rather than when connect() is called.
   override fun execute(): Completable = connect()

   fun connect() = Completable.defer { connectAutomatically() }

    private fun connectAutomatically(): CompletableSource {
        val state = store.currentState()
        // Returning an already-completed Completable means a blocked attempt ends quietly rather
        // than as an error.
        if (!shouldTryAutomaticConnection.test(state)) return Completable.complete()
        val material = findMaterial(state.connection.materials()) ?: return Completable.complete()
        // The selector is a lambda, so InjectorHolder is asked for it on each attempt that gets
        // this far.
        return selectConnectionMaterialUC()
            .select(material)
            .onErrorResumeNext { error ->
                when (error) {
                    CoreError.InstrumentContentsIsBroken -> {
                        store.update { it.errors.add(CoreError.InstrumentContentsIsBroken) }
                    }
                    // Only these two errors change the store; any other error passes on without a
                    // record.
                    CoreError.FailedToConnectMIDI ->  {
                        // 接続に失敗したものを記録する
                        store.update { it.connection.failedMaterials().add(material) }
                    }
                }
                // Every error, recorded or not, reaches Completable.v as the same error object.
                Completable.error(error)
            }
            .run {
                MaterializeUtils.swallowErrors(this)
            }
            .enhanceCompletable("AutomaticConnectionUC.connect " + "material $material")
    }

    private fun findMaterialBySavedSetting( materials: List<ConnectionMaterial>): ConnectionMaterial? =
        with(globalBackupStore.settings) {
            // lastConnectedTypeIsBLE is a nullable Boolean: true matches by device uuid, false
            // matches by name, and null means no saved setting, so the search falls through to the
            // single-material rule.
            when (lastConnectedTypeIsBLE) {
                true -> {
                    val uuid = lastConnectedDeviceID ?: return null
                    materials.find {
                        it.device.uuid() == uuid
                    }
                }

                false -> {
                    val name = lastConnectedName ?: return null
                    materials.find {
                        it.name == name
                    }
                }

                null -> null // バックアップなし
            }
        }

    // A list of one material yields that material; an empty list or a list of two or more yields
    // null, so with two non-USB materials and no saved match no connection is tried.
    private fun findSingleMaterial( materials: List<ConnectionMaterial>)  =
        materials.takeIf { it.size == 1 }?.first()

    /**
     * USB 接続可能なものが見つかったら優先する
     * バックアップが見つかったらそれを使用する
     * 一つしかなかったらそれを使う
     */
    private fun  findMaterial( materials: List<ConnectionMaterial>): ConnectionMaterial? =
        findUsbMaterial(materials) ?:
        findMaterialBySavedSetting(materials) ?:
        findSingleMaterial(materials)

private fun findUsbMaterial(materials: List<ConnectionMaterial>) =
    materials.find { it.type == Transport.Usb }

}
