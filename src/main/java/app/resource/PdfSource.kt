package app.resource

/**
 * The app's log gateway as the repositories hand it out (AppContainer.getLogService); it declares
 * no members, its one implementation is NoOpPdfSource.
 */
interface PdfSource
