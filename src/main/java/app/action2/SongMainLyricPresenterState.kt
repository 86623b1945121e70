/*
 * Holds one lyric presenter state as a protobuf message for the pbandk library, where content
 * carries at most one of three draw states: MIDI lyrics, audio lyrics or no lyrics. The companion
 * builds the field table that encoding and size computation walk, and decodeWith hands parsing to
 * decodeCommand. The three nullable getters unwrap content by case, so the table reads whichever
 * case is set and sees null for the other two. The encoded size is computed once per instance and
 * then cached.
 */
package app.action2

class SongMainLyricPresenterState(
    val content: Content<*>? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
): pbandk.Message {
    
    companion object Companion : pbandk.Message.Companion<SongMainLyricPresenterState> {
        
        // Field table of the message, built on first use
        override val descriptor: pbandk.MessageDescriptor<SongMainLyricPresenterState> by lazy {
            // Capacity 3 matches the three cases of content, and field numbers 1 to 3 are the tags
            // each case is written under.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<SongMainLyricPresenterState, *>>(3)
            fieldsList.apply {
                // The true flag marks the entry as a oneof member, and its getter returns null
                // unless content holds that case, so at most one of the three entries has a value
                // to write.
                add(
                    pbandk.FieldDescriptor(
                        ::descriptor,
                        "midi_lyric_draw_data_state",
                        1,
                        pbandk.FieldDescriptor.Type.Message(MIDILyricDrawState),
                        SongMainLyricPresenterState::midiLyricDrawDataState,
                        true,
                        "midiLyricDrawDataState",
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        ::descriptor,
                        "audio_lyric_draw_state",
                        2,
                        pbandk.FieldDescriptor.Type.Message(AudioLyricDrawState),
                        SongMainLyricPresenterState::audioLyricDrawState,
                        true,
                        "audioLyricDrawState",
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        ::descriptor,
                        "non_lyric_draw_state",
                        3,
                        pbandk.FieldDescriptor.Type.Message(NonLyricDrawState),
                        SongMainLyricPresenterState::nonLyricDrawState,
                        true,
                        "nonLyricDrawState",
                    )
                )
            }
            pbandk.MessageDescriptor("SongMainLyricPresenterState", SongMainLyricPresenterState::class, this, fieldsList)
        }
        
        private val defaultInstance: Lazy<SongMainLyricPresenterState> = lazy {
            SongMainLyricPresenterState()
        }
        
        override fun decodeWith(u: pbandk.MessageDecoder): SongMainLyricPresenterState = decodeCommand(this, u)
    }
    
    // At most one of the lyric draw states is set
    sealed class Content<V>(value: V) : pbandk.Message.OneOf<V>(value) {
        /**
         * Each case keeps its state in OneOf.value, and the case class chosen decides which of the
         * getters below returns non-null.
         */
        class MidiLyricContent(midiLyricDrawDataState: MIDILyricDrawState): Content<MIDILyricDrawState>(midiLyricDrawDataState)
        class AudioLyricContent(audioLyricDrawState: AudioLyricDrawState): Content<AudioLyricDrawState>(audioLyricDrawState)
        class NonLyricContent(nonLyricDrawState: NonLyricDrawState): Content<NonLyricDrawState>(nonLyricDrawState)
    }
    
    /**
     * The safe cast yields null when content is null or holds another case; with content =
     * AudioLyricContent(s), this is null and audioLyricDrawState returns s.
     */
    val midiLyricDrawDataState: MIDILyricDrawState?
        get() =(content as? Content.MidiLyricContent)?.value
    
    val audioLyricDrawState: AudioLyricDrawState?
        get() =(content as? Content.AudioLyricContent)?.value
    
    val nonLyricDrawState: NonLyricDrawState?
        get() =(content as? Content.NonLyricContent)?.value
    
    /**
     * super.protoSize walks the descriptor on every call; the lazy keeps the first result, which
     * stays valid because content and unknownFields are vals.
     */
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }
    
    override val descriptor: pbandk.MessageDescriptor<SongMainLyricPresenterState>
        get() = Companion.descriptor
    override val protoSize: Int
        get() = protoSizeLazy.value
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SongMainLyricPresenterState) return false
        if (this.content != other.content) return false
        if (this.unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        // A null content hashes to 0, matching equals, which treats two null contents as equal.
        var hash = content?.hashCode() ?: 0
        hash = 31 * hash + unknownFields.hashCode()
        return hash
    }

    override fun toString(): String {
        return "SongMainLyricPresenterState(content=$content, unknownFields=$unknownFields)"
    }
}
