/*
 * Deletes the registrations at the given table rows from the Realm database, then reloads the
 * fragment's list and restores its header buttons. It holds the fragment weakly, so running it
 * after the fragment is gone does nothing.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.regist

import android.widget.TextView

import io.realm.Realm

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.ModelUtil
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPMasterParamModel
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath

import kotlin.jvm.functions.Function0

class DeleteRegistAction(
    private val reference: WeakReference<RegistMainFragment>,
    private val paths: List<IndexPath>) : Function0<Unit> {

    override fun invoke() {
        reference.get()?.also { weakSelf ->
            paths.forEach { path ->
                val data = weakSelf.registList[path.row]
                val id = data.id
                val manager = dbManagerProvider.databaseManager!!
                // The registration held by the database manager itself is never deleted
                if (id != manager.emptyId) {
                    Realm.getDefaultInstance().use { realm ->
                        realm.where(CNPMasterParamModel::class.java).
                                equalTo("id", id).findFirst()?.also { odata ->
                            ModelUtil.deleteRealmObject(odata.voiceParam)
                            ModelUtil.deleteRealmObject(odata.styleParam)
                            ModelUtil.deleteRealmObject(odata.songParam)
                            ModelUtil.deleteRealmObject(odata.systemParam)
                            ModelUtil.deleteRealmObject(odata.commonParam)
                            ModelUtil.deleteRealmObject(odata.meqParam)
                            ModelUtil.deleteRealmObject(odata)
                        }
                    }
                }
            }
            // One reload after all deletions keeps registList and the table items in step.
            weakSelf.registList = weakSelf.parameterManager.listRegistDataInfos()
            weakSelf.tableView.updateItems(ArrayList(weakSelf.registList))
            weakSelf.binding.headerBar.findViewById<TextView?>(R.id.cancel_btn)!!
            weakSelf.restoreDefaultButtons()
        }
    }
}
