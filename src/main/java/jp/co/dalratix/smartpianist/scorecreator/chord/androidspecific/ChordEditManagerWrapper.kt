/*
 * Forwards chord copy, paste, delete and undo requests from Kotlin to native functions, passing
 * the native handle of the score data wrapper. The object is a singleton, and sharedInstance
 * simply returns it. The copy buffer and the undo backup are held on the native side:
 * hasCopiedData, hasUndoData and the start and end index getters read that state, and the clear
 * calls reset it. Every edit entry point that takes a nullable wrapper returns early on null, so
 * no native call is made without a handle.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific

/**
 * クラス：コード編集管理
 */
object ChordEditManagerWrapper {
    //******************************************************************************
    // public member
    //******************************************************************************

    //------------------------------------------------
    // コード編集共通

    fun sharedInstance(): ChordEditManagerWrapper = this

    //------------------------------------------------
    // コードコピー＆ペースト

    // コピー編集実行
    //  startBeat 編集開始拍INDEX
    //  endBeat 編集終了拍INDEX
    //  data 譜面情報(再解析)ポインタ
    fun executeCopy(startBeat: Int, endBeat: Int, data: JaldeToWrapper?) {
        // A null wrapper means there is no score to copy from, so the call is silently ignored.
        if (null == data) {
            return
        }

        // Only the wrapper's handle crosses into native code, not the Kotlin object.
        native_execCopy(startBeat, endBeat, data.handle)
    }

    // ペースト編集実行
    //  startBeat 編集開始拍INDEX
    //  endBeat 編集終了拍INDEX
    //  analyzedData 譜面情報(再解析)ポインタ
    fun executePaste(startBeat: Int, endBeat: Int, analyzedData: JaldeToWrapper?) {
        // Without analyzed score data there is nowhere to paste, so nothing happens.
        if (null == analyzedData) {
            return
        }

        // Writes the natively held copied chords into the given beat range of the score behind
        // this handle.
        native_execPaste(startBeat, endBeat, analyzedData.handle)
    }

    // ペースト可否
    fun hasCopiedData(): Boolean {
        // Lets callers check for copied data before offering paste.
        return native_hasCopiedData()
    }

    // ペースト可能な開始拍を返します。
    fun getCopiedStartBeatIndex(): Int {
        // Reads the start beat of the stored copy from native state; the native function name is
        // used exactly as declared below.
        return native_copoedStartBeatIndex()
    }

    // ペースト可能な終了拍を返します。
    fun getCopiedEndBeatIndex(): Int {
        return native_copoedEndBeatIndex()
    }

    // コピーデータクリア
    fun clearCopyData() {
        // Empties the native copy buffer, after which hasCopiedData is expected to report false.
        native_clearCopyData()
    }

    //------------------------------------------------
    // コード削除

    // 削除編集実行
    //  startBeat 編集開始拍INDEX
    //  endBeat 編集終了拍INDEX
    //  data 譜面情報(再解析)ポインタ
    fun executeDelete(startBeat: Int, endBeat: Int, data: JaldeToWrapper?) {
        // As with copy and paste, a null wrapper makes delete a no-op.
        if (null == data) {
            return
        }

        native_execDelete(startBeat, endBeat, data.handle)
    }

    //------------------------------------------------
    // コードアンドゥ

    // アンドゥ用バックアップ
    fun backupChordData(startBeat: Int, endBeat: Int, data: JaldeToWrapper) {
        // The parameter is non-nullable, so unlike the other edit calls there is no early return
        // here.
        native_backupChordDataForUndo(startBeat, endBeat, data.handle)
    }

    // アンドゥ実行
    // jaldeToWrapper 譜面情報(再解析)ポインタ
    fun executeUndo(jaldeToWrapper: JaldeToWrapper?) {
        // Undo needs the score handle to restore into, so a null wrapper skips it.
        if (null == jaldeToWrapper) {
            return
        }

        native_execUndo(jaldeToWrapper.handle)
    }

    // アンドゥ可否
    fun hasUndoData(): Boolean {
        // Reports whether a backup exists; callers can check this before calling executeUndo.
        return native_hasUndoData()
    }

    // アンドゥデータ開始拍インデックス
    fun getUndoStartBeatIndex(): Int {
        // Reads the start beat of the range held in the native undo backup.
        return native_undoStartBeatIndex()
    }

    // アンドゥデータ終了拍インデックス
    fun getUndoEndBeatIndex(): Int {
        return native_undoEndBeatIndex()
    }

    // アンドゥデータクリア
    fun clearUndoBackup() {
        native_clearUndoBackup()
    }

    //******************************************************************************
    // private member
    //******************************************************************************
    // コード編集共通：ネイティブ用メソッド

    //------------------------------------------------
    // コードコピー＆ペースト

    // コピー編集実行
    // [param] stTick:開始拍INDEX、edTick:終了拍INDEX、copyToWrapper:譜面情報
    private external fun native_execCopy(
        stTick: Int,
        edTick: Int,
        copyToWrapper: Long
    )

    // ペースト編集実行
    // [param] stTick:開始拍INDEX、edTick:終了拍INDEX、jaldeToWrapperPtr:譜面情報
    private external fun native_execPaste(
        stTick: Int,
        edTick: Int,
        jaldeToWrapperPtr: Long
    )

    // ペースト可否
    // [return] ペースト可否
    private external fun native_hasCopiedData(): Boolean

    // ペースト可能な開始拍を返します。
    // [return] 開始拍
    private external fun native_copoedStartBeatIndex(): Int

    // ペースト可能な終了拍を返します。
    // [return] 終了拍
    private external fun native_copoedEndBeatIndex(): Int

    // コピーデータクリア
    private external fun native_clearCopyData()

    //------------------------------------------------
    // コード削除

    // 削除編集実行
    // [param] stTick:開始拍INDEX、edTick:終了拍INDEX、jaldeToWrapperPtr:譜面情報
    private external fun native_execDelete(
        stTick: Int,
        edTick: Int,
        jaldeToWrapperPtr: Long
    )

    //------------------------------------------------
    // コードアンドゥ

    // アンドゥ用バックアップ
    // [param] stTick:開始拍INDEX、edTick:終了拍INDEX、jaldeToWrapperPtr:譜面情報
    private external fun native_backupChordDataForUndo(
        stTick: Int,
        edTick: Int,
        jaldeToWrapperPtr: Long
    )

    // アンドゥ実行
    // [param] jaldeToWrapperPtr:譜面情報
    private external fun native_execUndo(jaldeToWrapperPtr: Long)

    // アンドゥ可否
    // [return] アンドゥ可否
    private external fun native_hasUndoData(): Boolean

    // アンドゥデータ開始拍インデックス
    // [return] アンドゥデータ開始拍インデックス
    private external fun native_undoStartBeatIndex(): Int

    // アンドゥデータ終了拍インデックス
    // [return] アンドゥデータ終了拍インデックス
    private external fun native_undoEndBeatIndex(): Int

    // アンドゥデータクリア
    private external fun native_clearUndoBackup()
}
