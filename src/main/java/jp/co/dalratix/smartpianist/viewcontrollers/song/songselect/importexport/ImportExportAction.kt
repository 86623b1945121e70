/*
 * When invoked, submits one task to the fragment's executor, chosen by the fragment's mode. In
 * songImport mode it batches the table's selected rows into a BatchImportTask, and otherwise it
 * submits an ImportTask.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport

class ImportExportAction(private val fragment: UserSongDropBoxTableFragment) : () -> Unit {

    override operator fun invoke() {
        when( fragment.mode) {
            UserSongDropBoxMode.songImport -> {
                val indexPaths = fragment.tableView!!.selectedIndexPaths()
                // If there is no selection (null), nothing is submitted.
                if( indexPaths != null) {
                    val task = BatchImportTask(indexPaths,fragment)
                    fragment.taskExecutor.submit(task)
                }
            }
            else -> {
                val task = ImportTask(fragment)
                fragment.taskExecutor.submit(task)
            }
        }
    }

}
