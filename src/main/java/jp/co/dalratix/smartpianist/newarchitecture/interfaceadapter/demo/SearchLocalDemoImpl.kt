/*
 * Serves the local demo search as a deferred Single. The file manager, JSON parser, CR replacer,
 * search folder path and demo folder name are public so that SearchDemosCallable, given this
 * object, can use them.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import io.reactivex.Single
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.FileManagerProtocol
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.FileCRReplace
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.DemoJsonParser
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.SearchLocalDemo
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo

class SearchLocalDemoImpl(
    val fileManager: FileManagerProtocol,
    val demoJsonParser: DemoJsonParser,
    val fileCRReplace: FileCRReplace,
    val searchFolderPath: String
) : SearchLocalDemo {
    val demoFolderName: String = "demos"

    override fun searchLocalDemos(): Single<List<Demo>> {
        // defer runs the callable on every subscription, not once here, so each subscriber gets a
        // fresh search.
        return Single.defer(SearchDemosCallable(this))
    }
}
