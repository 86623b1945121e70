package app.network.ncmb.support.callbacks

import com.nifcloud.mbaas.core.FindCallback
import com.nifcloud.mbaas.core.NCMBException
import com.nifcloud.mbaas.core.NCMBObject
import jp.co.dalratix.smartpianist.networksupport.AndroidNCError
import jp.co.dalratix.smartpianist.networksupport.AndroidNCManagerImpl
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlin.reflect.safeCast

/**
 * Hands the records a query found on as the values of their keyForValue field, each of the
 * requested type; a record whose value is not of that type makes the answer wrongType.
 */
class QueryObjectsCallback<T : Any>(
    private val hasError: Ref.BooleanRef,
    private val typeOfArray: KClass<T>,
    private val keyForValue: String,
    private val completion: (AndroidNCError?, List<T>?) -> Unit,
    private val manager: AndroidNCManagerImpl
) : FindCallback<NCMBObject> {
    override fun done(results: List<NCMBObject>?, e: NCMBException?) {
        if (e != null) {
            hasError.element = true
            completion(manager.toError(e), null)
            return
        }
        val values = (results ?: emptyList()).map { record ->
            typeOfArray.safeCast(record.getString(keyForValue)) ?: run {
                hasError.element = true
                completion(AndroidNCError.wrongType, null)
                return
            }
        }
        completion(null, values)
    }
}
