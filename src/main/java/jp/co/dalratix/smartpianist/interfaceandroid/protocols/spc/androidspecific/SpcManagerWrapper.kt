/*
 * Bridges a native SPC parameter protocol to Android intents. The JNI externals send requests and
 * parameter changes down by numeric ID. The static companion callbacks take the results and
 * repackage them as Intents carrying "paramID" and "data" extras, each stamped with a
 * MidiIOManager action and handed to postNotification. The parameter-change callbacks share
 * postParameterChangeNotification, which picks the reply, unsolicited or error action from result
 * and isReply. On failure, the string, integer-array and any-data callbacks put errorStatus under
 * "data" in place of the value, so receivers must branch on the action.
 */
package jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific

import android.content.Intent
import jp.co.dalratix.smartpianist.interfaceandroid.etc.postNotification
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.envcommon.fromfirm.MidiMessageValueType
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

class SpcManagerWrapper {

    var isInitialized: Boolean = false

    /**
     * Externals bind at runtime to a native library, and calling any of them before that library
     * is loaded throws UnsatisfiedLinkError.
     */
    external fun SpcinitSetupJNI()

    external fun isConnectedSupportedInstrumentJNI(): Boolean
    private external fun constructModelNameRequestMsgJNI() : IntArray?
    private external fun parseModelNameReplyMsgJNI(msg: ByteArray, out: String): Boolean

    external fun sendParameterRequestIDJNI(id: Long)
    external fun sendParameterRequestID2JNI(ID: Long, option: IntArray)
    external fun sendIntegerDataParameterChangeIDJNI(id: Long, value: Int)
    private external fun sendIntegerDataParameterChangeID2JNI(id: Long, value: Int, isforce: Boolean)
    external fun sendBoolDataParameterChangeIDJNI(id: Long, value: Boolean)
    private external fun sendBoolDataParameterChangeID2JNI(id: Long, value: Boolean, isforce: Boolean)
    external fun sendNoneDataParameterChangeIDJNI(id: Long)
    external fun sendStringDataParameterChangeIDJNI(id: Long, data: ByteArray)
    external fun sendIntegerArrayDataParameterChangeIDJNI(id: Long, data: IntArray)
    external fun sendParameterResetRequestIDJNI(id: Long)
    external fun sendSetParameterChangeNotifyValidityJNI(id: Long, data:Boolean)
    external fun setParameterChangeRequestReplyTimeoutJNI(timeout: Double)
    private external fun setWaitAckTimeOutTimerIntervalJNI(timeout: Double)

    companion object {
        // Exposed as a static field, so Java callers reach the single instance without going
        // through Companion.
        @JvmField
        val shared = SpcManagerWrapper()

        // JvmStatic makes each annotated callback a static method on SpcManagerWrapper itself, so
        // Java or JNI can call it directly.
        @JvmStatic
        fun connectChangeCallback(result:Boolean, dev_id:Int, protocol_ver:Int){
            val intent : Intent = Intent()
            // On disconnect, only connected and instrumentType are set, and instrumentVersion is
            // absent from the intent.
            if (result) {
                intent.putExtra("connected", result)
                intent.putExtra("instrumentType", dev_id)
                intent.putExtra("instrumentVersion", protocol_ver)
            }
            else{
                intent.putExtra("connected", result)
                intent.putExtra("instrumentType", dev_id)
            }
            intent.action = "MidiIOManager_ConnectChangeNotification"
            postNotification(intent)
        }

        @JvmStatic
        fun errorSendParameterRequestCallback( requestedID: Int,  errorStatus: Int ) {
            val intent = Intent()
            intent.putExtra( "paramID", requestedID )
            intent.putExtra( "data", errorStatus )
            intent.action = "MidiIOManager_MidiParameterRequestErrorNotification"
            postNotification( intent )
        }

        @JvmStatic
        fun integerDataParameterChangeCallback(
            result: Boolean,
            changedID: Int,
            data: Int,
            isReply: Boolean
        ) {
            // Unlike the other change callbacks, data is stored whatever result is, so an error
            // notification here carries the raw data int rather than a separate error status.
            val intent = Intent()
            intent.putExtra("paramID", changedID)
            intent.putExtra("data", data )
            val pidScaleTune = Pid.SCALE_TUNE_TYPE
            // ID 382 is the only one posted with isweb true, and any other ID, e.g. 100, goes
            // through with isweb false.
            when ( changedID ) {
                // parameter id of SCALE_TUNE_TYPE
                382 -> postParameterChangeNotification( result, intent, isReply, true )
                else -> postParameterChangeNotification( result, intent, isReply, false )
            }
        }

        @JvmStatic
        fun stringDataParameterChangeCallback( result: Boolean, changedID: Int, data: ByteArray, errorStatus: Int, isReply: Boolean) {
            val intent : Intent = Intent()
            // A failed change replaces the byte payload with errorStatus, so "data" switches type
            // from byte array to Int between success and error.
            if(result) {
                intent.putExtra("paramID",changedID)
                intent.putExtra("data", data )
            }
            else {
                intent.putExtra("paramID",changedID)
                intent.putExtra("data", errorStatus)
            }
            postParameterChangeNotification(result, intent , isReply, false)
        }

        @JvmStatic
        fun integerArrayDataParameterChangeCallback( result: Boolean, changedID: Int, data: IntArray, errorStatus: Int, isReply: Boolean ) {
            val intent: Intent = Intent()
            if( result ) {
                intent.putExtra( "paramID", changedID )
                // Stored as an ArrayList<Integer> rather than an int[], so receivers must read it
                // with getIntegerArrayListExtra.
                intent.putIntegerArrayListExtra( "data", ArrayList( data.toList() ) )
            }
            else {
                intent.putExtra( "paramID", changedID )
                intent.putExtra( "data", errorStatus )
            }
            SpcManagerWrapper.postParameterChangeNotification( result, intent, isReply, false )
        }

        @JvmStatic
        fun anyDataArrayDataParameterChangeCallback(result: Boolean, changedID: Int, typeVals: IntArray, numVals: IntArray, strVals: Array<String>, errorStatus: Int, isReply: Boolean) {
            val intent: Intent = Intent()
            if (result) {
                // Flattens a mixed list to strings: each typeVals entry is an enum ordinal that
                // picks numVals[i] or strVals[i]. For example, typeVals [0,1], numVals [5,0] and
                // strVals ["x","A"] give ["5","A"]. An ordinal outside the enum, or
                // numVals/strVals shorter than typeVals, throws ArrayIndexOutOfBoundsException.
                val values = Array(typeVals.size) { "" }
                for (i in typeVals.indices) {
                    when (MidiMessageValueType.values()[typeVals[i]]) {
                        MidiMessageValueType.MidiMessageValueType_Integer -> {
                            values[i] = numVals[i].toString()
                        }
                        MidiMessageValueType.MidiMessageValueType_String -> {
                            values[i] = strVals[i]
                        }
                    }
                }
                intent.putExtra("paramID", changedID)
                intent.putExtra("data", values)
            } else {
                intent.putExtra("paramID", changedID);
                intent.putExtra("data", errorStatus)
            }
            postParameterChangeNotification(result, intent, isReply, false)
        }

        // Not JvmStatic, so Java callers reach it through SpcManagerWrapper.Companion. It
        // overwrites any action already on the intent, chooses reply versus unsolicited only when
        // result is true, and forwards isweb unchanged.
        fun postParameterChangeNotification( result: Boolean, intent: Intent, isReply: Boolean, isweb: Boolean  ) {
            if (result) {
                if(isReply){
                    intent.action = "MidiIOManager_MidiParameterChangeReplyNotification"
                }else{
                    intent.action = "MidiIOManager_MidiParameterChangeNotification"
                }
            } else {
                intent.action = "MidiIOManager_MidiParameterChangeErrorNotification"
            }
            postNotification(intent,isweb)
        }

        @JvmStatic
        fun parameterResetReplyCallback( changedID: Int,  errorStatus: Int ) {
            val intent : Intent = Intent()
            intent.putExtra( "paramID", changedID )
            intent.putExtra( "data", errorStatus )
            intent.action = "MidiIOManager_MidiParameterResetReplyNotification"
            postNotification( intent )
        }

        @JvmStatic
        fun setParameterChangeNotifyValidityCallback( result: Boolean, requestedID: Int,  errorStatus: Int ) {
            val intent : Intent = Intent()
            if (result) {
                intent.putExtra("paramID", requestedID)
                intent.putExtra("data", errorStatus)
                intent.action = "MidiIOManager_SetParameterChangeNotifyValidityNotification"
            }
            else {
                intent.putExtra( "paramID", requestedID )
                intent.putExtra( "data", errorStatus )
                intent.action = "MidiIOManager_SetParameterChangeNotifyValidityErrorNotification"
            }
            postNotification( intent )
        }
    }
}
