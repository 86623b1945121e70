package app.usecase2

import io.reactivex.Completable

interface ChangeMasterEqActions {
    fun selectItem(id: String): Completable

    fun removeItem(id: String): Completable

    fun addItem(id: String): Completable

    fun clearItems(): Completable

    fun renameItem(id: String): Completable

    fun deleteCheckedItem(): Completable

    fun syncItems(): Completable

    fun openItem(value: String): Completable

    /** Deletes the checked presets, under the name the save/load use case calls it by. */
    fun refreshItems(): Completable = deleteCheckedItem()
}
