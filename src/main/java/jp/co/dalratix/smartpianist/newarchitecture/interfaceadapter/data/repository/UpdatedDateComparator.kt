/*
 * Orders CNPDemoDataModel records by ascending updatedDate, with compareValues placing null dates
 * first; other element types throw ClassCastException.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.repository

import java.util.Comparator

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPDemoDataModel

class UpdatedDateComparator<T>: Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as CNPDemoDataModel).updatedDate, (b as CNPDemoDataModel).updatedDate)
    }
}
