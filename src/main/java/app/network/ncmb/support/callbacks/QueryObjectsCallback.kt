package app.network.ncmb.support.callbacks

import com.nifcloud.mbaas.core.FindCallback
import com.nifcloud.mbaas.core.NCMBException
import com.nifcloud.mbaas.core.NCMBObject
import jp.co.dalratix.smartpianist.networksupport.AndroidNCError
import jp.co.dalratix.smartpianist.networksupport.AndroidNCManagerImpl
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

/**
 * The answer of AndroidNCManagerImpl.queryObjects: each record's keyForValue field, as the caller's
 * type (a record whose field is missing or of another type makes the answer wrongType). An error of
 * the query sets hasError and is reported through the manager's toError.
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
        val values = ArrayList<T>()
        for (record in results.orEmpty()) {
            val value: Any? = record.get(keyForValue)
            if (!typeOfArray.isInstance(value)) {
                hasError.element = true
                completion(AndroidNCError.wrongType, null)
                return
            }
            @Suppress("UNCHECKED_CAST")
            values.add(value as T)
        }
        completion(null, values)
    }
}
