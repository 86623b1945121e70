package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import io.reactivex.Single
import io.reactivex.SingleSource
import java.io.File
import java.util.concurrent.Callable
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo

/**
 * The demos that lie in the demo folder under the search folder: every JSON list there, its line
 * endings made LF, read as local demos. No folder gives no demos.
 */
class SearchDemosCallable(private val owner: SearchLocalDemoImpl) : Callable<SingleSource<List<Demo>>> {
    override fun call(): SingleSource<List<Demo>> {
        val folder = owner.searchFolderPath + File.separator + owner.demoFolderName
        if (!owner.fileManager.exists(folder)) return Single.just(emptyList())
        val demos = owner.fileManager.listFiles(folder).filter { it.endsWith(".json", ignoreCase = true) }.flatMap { name ->
            val path = folder + File.separator + name
            owner.fileCRReplace.convertLineEndings(path)
            owner.demoJsonParser.parse(path, true)
        }
        return Single.just(demos)
    }
}
