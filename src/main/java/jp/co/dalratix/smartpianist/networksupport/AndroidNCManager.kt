/*
 * Declares the two backend operations the app uses: a filtered object query and a file download,
 * each reporting through a completion that receives an AndroidNCError or a result.
 */
package jp.co.dalratix.smartpianist.networksupport

import kotlin.reflect.KClass

interface AndroidNCManager {

    fun <T : Any>queryObjects(
        typeOfArray: KClass<T>,
        className: String,
        key: String,
        value: String,
        keyForValue: String,
        completion: (AndroidNCError?, List<T>?) -> Unit)

    fun getFile(fileName: String,
                savePath: String,
                overwrite: Boolean,
                completion: (AndroidNCError?, String?) -> Unit)
}
