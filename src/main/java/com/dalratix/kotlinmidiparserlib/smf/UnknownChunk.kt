/*
 * Holds a chunk whose type is not otherwise handled, as a chunk type plus its raw bytes. Instances
 * are built through from, which deep-copies the given type and list. The setters and deepCopy copy
 * again, but the getters return the held objects themselves, so edits made through type or data
 * change this chunk.
 */
package com.dalratix.kotlinmidiparserlib.smf

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyableMutableList
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableList

/** 不明なチャンク */
data class UnknownChunk private constructor(
    private var _type: ChunkType,
    private var _data: DeepCopyableMutableList<UByte>)
    : DeepCopyable {
    /** タイプ */
    var type: ChunkType
        get() = this._type
        set(newValue) { this._type = newValue.deepCopy() }

    /** データ */
    var data: DeepCopyableMutableList<UByte>
        get() = this._data
        set(newValue) { this._data = newValue.deepCopy() }

    /** ディープコピー */
    override fun deepCopy(): UnknownChunk =
        UnknownChunk(
            _type = this.type.deepCopy(),
            _data = this.data.deepCopy())

    /**
     * Since the constructor is private, from is the way to build a chunk; it turns the plain List
     * into a DeepCopyableMutableList, so later changes to the caller's list do not reach the
     * chunk.
     */
    companion object {
        /** 生成 (リストからのディープコピー) */
        fun from(
            type: ChunkType,
            data: List<UByte>
        ): UnknownChunk = UnknownChunk(
                _type = type.deepCopy(),
                _data = data.toDeepCopyableMutableList())
    }
}
