/*
 * Contract for turning a list of registration categories into the ordered parameter IDs to sync.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.sync

import jp.co.dalratix.smartpianist.model.global.configtables.RegistCategory
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

interface SyncTargetParameterFiltering {
    fun getSyncTargetParamIDs(targetCategories: List<RegistCategory>): List<Pid>
}
