/*
 * On subscription, compares free external storage with ChannelTarget.minimumCapacity() times 500
 * and adds CoreError.DeviceStorageCapacityIsLow to the store's errors when the space is short;
 * otherwise the store is left untouched.
 */
package app.tempo

import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import app.di.InjectorHolder
import storage.StorageSpaceSource
import app.holder.CompletableTasks
import io.reactivex.Completable

class StorageCheckUC(
    private val store: AppStore = InjectorHolder.injector().appStore(),
    private val capacityChecker: StorageSpaceSource = InjectorHolder.injector().capacityChecker(),
) : ChangeAutoPowerOffUC {
    override fun checkStorageCapacity(): Completable =
        CompletableTasks.fromAction {
            val availableSpace = capacityChecker.getExternalFreeSpace()
            // E.g. a minimum capacity of 2 requires 1000 in getExternalFreeSpace's units; exactly
            // 1000 passes because the comparison is strict.
            val requiredSpace = ChannelTarget.minimumCapacity() * 500L
            if (availableSpace < requiredSpace) {
                store.update { state ->
                    state.errors.add(CoreError.DeviceStorageCapacityIsLow)
                }
            }
        }
}
