/*
 * Declares the single callback that rewrites one dynamic Realm object in place.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.migration

import io.realm.DynamicRealmObject

interface LocalPost {

    fun apply(obj: DynamicRealmObject)

}
