package com.dalratix.kotlinmidirulelib

import com.dalratix.kotlinmusiccomponentlib.Note
import com.dalratix.kotlinmusiccomponentlib.NoteName
import com.dalratix.kotlinmusiccomponentlib.Octave

/**
 * MIDI 規格に準拠した Note On Event.
 *
 * For more information:
 *  - See MIDI 1.0 standard / Channel Voice Messages
 *
 * @constructor 直接コンストラクタを使わせない。[NoteOn.from] による構築のみ許可する。
 */
public data class NoteOn private constructor (
    public var channel: MIDIChannel,
    private var _note: Note,
    private var _velocity: UInt7,
) {
    /**
     * The range check reads the stored note before it is copied, and only the upper bound G(+9) is
     * tested here. Failure throws AssertionError, an Error, so catch (Exception) will not trap it.
     */
    init {
        // MIDI 規格外の Note の存在を許可しない
        if (this.note > Note(Octave.Plus9, NoteName.G)) {
            throw AssertionError("MIDI 定義外の Note です。C(-1) ~ G(+9) の範囲でのみ使用できます。")
        }
        // Note をコピーして保持する
        this._note = this._note.deepCopy()
        // UInt7をコピーして保持する
        this._velocity = this._velocity.copy()
    }

    /**
     * The setter stores a copy, so later changes to the passed Note do not alter this event.
     */
    public var note: Note
        get() = this._note
        set(value) {
            // MIDI 規格外の Note の存在を許可しない
            if (value > Note(Octave.Plus9, NoteName.G)) {
                throw AssertionError("MIDI 定義外の Note です。C(-1) ~ G(+9) の範囲でのみ使用できます。")
            }
            this._note = value.deepCopy()
        }

    public var velocity: UInt7
        get() = this._velocity
        set(value) {
            this._velocity = value.copy()
        }


    /**
     * MIDI メッセージの [UByte] リストを生成する.
     *
     * [NoteOn].channel に、[NoteOn].note が割り振られる.
     *
     * MIDI メッセージ構成（**例**）
     *
     * 1. `0x91u, 0x3Cu, velocity` ※channel == 2 のとき
     */
    public fun getMessageBytes(): List<UByte> {
        // Example: channel 2 has zeroBasedLong 1, giving status 0x91, and 0x3C is 60 = (4 + 1) *
        // 12 for C in octave 4.
        return listOf(
            // ステータスバイト: 0x90 + 0 始まりのチャンネル番号
            (0x90L + this.channel.zeroBasedLong).toUByte(),
            // ノート番号: C(-1) = 0x00u, C(0) = 0x0Cu, G(+9) = 0x7Fu
            this.note.midiNoteNumber.toUByte(),
            // ベロシティ
            this.velocity.toUByte(),
        )
    }

    public companion object {

        /**
         * [NoteOn].[note] に MIDI 定義外の Note を直接指定させないための Builder.
         */
        public fun from(
            channel: MIDIChannel,
            note: Note,
            velocity: UInt7
        ): NoteOn {
            // Arguments are copied here as well, so the caller holds no reference to the stored
            // Note or UInt7.
            return NoteOn(
                channel,
                note.deepCopy(),
                velocity.copy(),
            )
        }
    }
}
