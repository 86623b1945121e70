/*
 * Orders CNPVHarmonyModel instances by their order field, smallest first, so sorting with this
 * comparator lists them in ascending order.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import java.util.Comparator

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVHarmonyModel

class VHarmDataOrderComparator : Comparator<CNPVHarmonyModel> {
    override fun compare(vm1: CNPVHarmonyModel, vm2: CNPVHarmonyModel): Int {
        return compareValues(vm1.order, vm2.order)
    }
}
