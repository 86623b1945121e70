package app.dialog

/** Where a PDF to show is: in the app's assets or in the file system. */
sealed class PdfLocation {
    abstract val path: String

    data class AssetsLocation(override val path: String) : PdfLocation()

    data class FileSystemLocation(override val path: String) : PdfLocation()
}
