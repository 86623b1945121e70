/*
 * Handles the result of reading one instrument parameter: it converts the returned value, compares
 * it with the expected value and records a tab-separated report line. The caller must set every
 * lateinit field before the callback fires. test, builder and report can be shared across checks,
 * so mismatchCount and the builder's text build up over a run. On success all work, including the
 * latch countdown, runs on the UI thread, so a thread waiting on latch resumes only after the
 * report line is written. On an error status the latch is released at once and nothing is
 * recorded.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.test.registertest

import java.util.concurrent.CountDownLatch

import jp.co.dalratix.smartpianist.model.ModelUtil
import jp.co.dalratix.smartpianist.model.global.ValueType
import jp.co.dalratix.smartpianist.model.global.datatype.BoolParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.EnumParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.IntArrayParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.IntDictParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.ParamAttrInfo
import jp.co.dalratix.smartpianist.model.global.datatype.StringParamInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.ParamDictProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ModelValueConverter
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

import kotlin.jvm.internal.Ref

class CheckInstParameterCallback: (KotlinErrorType?, Map<Pid, Any>) -> Unit {
    lateinit var pid: Pid
    lateinit var expected: Any
    lateinit var test: RegisterTest
    lateinit var latch: CountDownLatch
    lateinit var builder: StringBuilder
    /**
     * Holds the last report line written; the mismatch branches append its value as it stands
     * before this call replaces it further down.
     */
    lateinit var report: Ref.ObjectRef<String?>
    override fun invoke(status: KotlinErrorType?, map: Map<Pid, Any>) {
        if(status == null) {
            CommonUtility.runOnUiThread {
                var value = ""
                // Integers are checked only when conversion yields an Int, and expected is
                // compared by equals, so expected must itself be an Int to match.
                if(pid.valueType === ValueType.INTEGER) {
                    val i = getConvertedValue(map, pid)
                    if(i is Int) {
                        value = i.toString()
                        // check
                        if(expected != i) {
                            test.mismatchCount++
                            builder.append("%s\n".format(report.element))
                        }
                    } else {
                        // non-integer values are only reported, not checked
                        value = i.toString()
                    }
                } else if(pid.valueType === ValueType.BOOL) {
                    // The cast requires the converted value to be a non-null Boolean; any other
                    // result throws here on the UI thread.
                    val b = getConvertedValue(map, pid) as Boolean
                    value = b.toString()
                    // check
                    if(expected != b) {
                        test.mismatchCount++
                        builder.append("%s\n".format(report.element))
                    }
                } else if(pid.valueType === ValueType.STRING) {
                    val id = getConvertedValue(map, pid) as String
                    value = getConvertedValue(map, pid) as String
                    // check
                    if(expected != id) {
                        test.mismatchCount++
                        builder.append("%s\n".format(report.element))
                    }
                } else if(pid.valueType === ValueType.INT_ARRAY) {
                    // The received value arrives as a string and is parsed into integers; expected
                    // must be an ArrayList or the cast below throws.
                    val parameters = ModelUtil.parseIntegerList(getConvertedValue(map, pid) as String)
                    val receivedValues = ArrayList(parameters)
                    val expectedValues = expected as ArrayList<*>
                    value = receivedValues.toString()
                    // Only the first expectedValues.size elements are compared. Extra received
                    // elements are ignored, and a shorter received list counts as a mismatch.
                    val count = expectedValues.size
                    // Example: expected [1, 2, 3] and received [1, 2] match at indexes 0 and 1,
                    // then getOrNull(2) gives null, which differs from 3, so one mismatch is
                    // recorded.
                    for (i in 0 until count) {
                        val e = expectedValues[i]
                        val a = receivedValues.getOrNull(i)
                        // check
                        if(e != a) {
                            test.mismatchCount++
                            builder.append(
                                "%s\n".format(
                                    report.element
                                )
                            )
                            // Stopping at the first difference means each list parameter adds at
                            // most one to mismatchCount.
                            break
                        }
                    }
                } else {
                    // other value types are reported with an empty value
                }
                val name = pid.paramName
                // Every pid that reaches this point needs an info entry of one of the six types
                // listed below, otherwise an AssertionError is thrown.
                val paramInfo = ParamDictProvider.getParamInfoMap(test.instrumentType)[pid]
                val default = when(paramInfo) {
                    is IntegerParamInfo -> paramInfo.defaultValue.toString()
                    is BoolParamInfo -> paramInfo.defaultValue.toString()
                    is EnumParamInfo -> paramInfo.defaultValue.toString()
                    is StringParamInfo -> paramInfo.defaultStr
                    is IntDictParamInfo -> paramInfo.defaultValue.toString()
                    is IntArrayParamInfo -> paramInfo.defaultValue.toString()
                    else -> throw AssertionError("error")
                }
                // This is null when the pid has no attribute entry, and it then prints as "null"
                // in the report.
                val isSync = ParamDictProvider.getParamAttrInfos(test.instrumentType)[pid]?.isSync
                // Example: id 12, name Vol, isSync true, default 100, expected 80 and value 80
                // give "TEST: 12\tVol\ttrue\t100\t80\t80".
                report.element = test.formatPair("TEST",
                    "${pid.id}\t" +
                            "$name\t" +
                            "$isSync\t" +
                            "$default\t" +
                            "$expected\t" +
                            value)
                builder.append("%s\n".format(report.element))
                latch.countDown()
            }
        } else {
            latch.countDown()
        }
    }

    companion object {
        /**
         * Looks up the raw value, which is null if the pid is absent, and converts it with a new
         * converter on each call.
         */
        private fun getConvertedValue(map: Map<Pid, Any>, pid: Pid): Any? {
            return ModelValueConverter().toInternal(map[pid], pid)
        }
    }
}
