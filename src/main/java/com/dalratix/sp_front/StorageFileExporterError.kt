/*
 * An error that export signals when another export has not yet finished.
 */
package com.dalratix.sp_front

sealed class StorageFileExporterError : Exception() {
    object AlreadyExporting : StorageFileExporterError()
}
