/*
 * A sealed error type with one singleton case, AlreadyPicking.
 */
package com.dalratix.sp_front

sealed class StorageFilePickerError : Exception() {
    object AlreadyPicking : StorageFilePickerError()
}
