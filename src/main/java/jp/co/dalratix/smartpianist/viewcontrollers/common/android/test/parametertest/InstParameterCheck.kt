/*
 * Checks one received parameter value against an expected value and records the outcome in a
 * shared report. The caller sets pid, expectedValue, test, resultRef, report and latch before the
 * callback runs. On a null error the check moves to the UI thread and converts the raw value with
 * ModelValueConverter. It then compares the value by its type, counts and logs any mismatch,
 * appends a tab-separated summary line and counts down the latch. If an error is passed, nothing
 * is recorded and the latch is not counted down.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.test.parametertest

import java.util.concurrent.CountDownLatch

import jp.co.dalratix.smartpianist.model.ModelUtil
import jp.co.dalratix.smartpianist.model.global.ValueType
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ModelValueConverter
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

import jp.co.dalratix.smartpianistcore.KotlinErrorType

import kotlin.jvm.internal.Ref

/**
 * CountDownLatch を参照するコールバック
 */
class InstParameterCheck : (KotlinErrorType?, Map<Pid, Any?>) -> Unit {
    /**
     * All lateinit fields must be assigned before the UI-thread block runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pid: Pid
    var expectedValue: Any? = null
    lateinit var test: CVPParameterTest
    /**
     * Each logged line is written here before being appended to report, so after a run it holds
     * the last line written.
     */
    lateinit var resultRef: Ref.ObjectRef<String>
    lateinit var report: StringBuilder
    lateinit var latch: CountDownLatch

    override fun invoke(error: KotlinErrorType?, receivedValues: Map<Pid, Any?>) {
        // エラーがない場合のみ UI スレッドで値を確認する
        if (error == null) {
            CommonUtility.runOnUiThread {
                var realResult = ""
                // A converted value that is not an Int is only shown in the report and never
                // counted as a mismatch.
                if (pid.valueType == ValueType.INTEGER) {
                    val current = convertValue(receivedValues, pid)
                    if (current is Int) {
                        realResult = current.toString()
                        // The comparison uses equals, so expectedValue must also be an Int; a Long
                        // 5 does not equal an Int 5.
                        if (expectedValue != current) {
                            test.mismatchCount++
                            resultRef.element = test.formatLine("TEST", "Un match" + pid.number + ":" + (expectedValue) + ":" + current)
                            report.append(String.format("%s\n", resultRef.element))
                        }
                    } else {
                        realResult = current.toString()
                    }

                } else if (pid.valueType == ValueType.BOOL) {
                    val current = convertValue(receivedValues, pid)
                    // The cast requires the converted value to be a non-null Boolean.
                    realResult = (current as Boolean).toString()
                    if (expectedValue != current) {
                        test.mismatchCount++
                        resultRef.element = test.formatLine("TEST", "Un match" + pid.number + ":" + (expectedValue) + ":" + current)
                        report.append(String.format("%s\n", resultRef.element))
                    }
                } else if (pid.valueType == ValueType.STRING) {
                    val current = convertValue(receivedValues, pid)
                    val currentString = convertValue(receivedValues, pid) as String
                    realResult = currentString
                    if (expectedValue != current) {
                        test.mismatchCount++
                        resultRef.element = test.formatLine("TEST", "Un match" + pid.number + ":" + (expectedValue) + ":" + current)
                        report.append(String.format("%s\n", resultRef.element))
                    }
                } else if (pid.valueType == ValueType.INT_ARRAY) {
                    // The converted value must be a String, which ModelUtil.parseIntegerList turns
                    // into the list compared below.
                    val current = ArrayList(ModelUtil.parseIntegerList(convertValue(receivedValues, pid) as String))
                    val expectedCurrent : ArrayList<Int> = expectedValue as ArrayList<Int>
                    realResult = current.toString()
                    // 最初の不一致のみ出力する
                    for (index in 0 until expectedCurrent.size) {
                        if (expectedCurrent[index] != current.getOrNull(index)) {
                            test.mismatchCount++
                            resultRef.element = test.formatLine("TEST", "Un match" + pid.number + ":" + (expectedValue) + ":" + current)
                            report.append(String.format("%s\n", resultRef.element))
                            break
                        }
                    }
                }

                val paramName = pid.parameterName
                val msg = paramName + "(" + pid.number + "):" + expectedValue + ":" + realResult
                resultRef.element = test.formatLine("TEST", msg)
                // タブ区切りも出力する
                val excel = String.format("%s\t%s\t%s\t%s", pid.number, paramName, expectedValue, realResult)
                // The report receives this tab-separated line, prefixed by TEST_EXCEL and a colon,
                // for every checked parameter, whether or not it matched.
                resultRef.element = test.formatLine("TEST_EXCEL", excel)
                report.append(String.format("%s\n", resultRef.element))
                // Counting down after the report is written lets a thread returning from await see
                // the complete entry.
                latch.countDown()
            }
        }
    }

    companion object {
        /**
         * Builds a new ModelValueConverter for each call; a pid missing from the map passes null
         * to toInternal.
         */
        fun convertValue(values: Map<Pid, Any?>, pid: Pid): Any? {
            // 受信値を変換する
            val value = ModelValueConverter().toInternal(values[pid], pid)
            return value
        }
    }
}
