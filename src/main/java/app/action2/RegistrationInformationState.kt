/*
 * Defines an immutable pbandk message with nine declared fields plus a map of unknown fields. Its
 * companion decodes through decodeRegistrationInformationState and lazily builds a single
 * descriptor that ties each protobuf field number and name to a property getter. Instances forward
 * descriptor lookups to that shared descriptor and cache their encoded size on first use.
 * Equality, hashing and the string form all cover the same ten properties, so two instances are
 * interchangeable whenever every property matches.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every parameter has a default, so callers can pass any subset by name. Nested message fields
 * default to null and cells defaults to an empty list.
 */
public class RegistrationInformationState(
    public val title: String = String(),
    public val doneButton: TextButtonState? = null,
    public val cells: List<SegmentedControlCellState> = emptyList(),
    public val appExplanation: ExplanationTileState? = null,
    public val registrationRecallExplanation: ExplanationTileState? = null,
    public val styleContentsState: RegistrationStyleContentsState? = null,
    public val songContentsState: RegistrationSongContentsState? = null,
    public val otherContentsState: RegistrationOtherContentsState? = null,
    public val voiceContentsState: RegistrationVoiceContentsState? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * Every instance returns the companion's descriptor, so all instances share one descriptor
     * object.
     */
    override val descriptor: MessageDescriptor<RegistrationInformationState>
        get() = Companion.descriptor

    /**
     * super.protoSize is computed at most once per instance, on first access. Caching it relies on
     * every property being a read-only val fixed at construction.
     */
    private val protoSizeLazy by lazy { super.protoSize }

    override val protoSize: Int get() = protoSizeLazy

    /**
     * The companion doubles as the Message.Companion passed to decoders, so readMessage calls in
     * this package can take it directly.
     */
    public companion object Companion : Message.Companion<RegistrationInformationState> {
        /**
         * Decoding is delegated to decodeRegistrationInformationState, which receives this
         * companion as its first argument.
         */
        override fun decodeWith(u: MessageDecoder): RegistrationInformationState =
            decodeRegistrationInformationState(this, u)

        private val descriptorLazy by lazy {
            // Each field descriptor gets companion::descriptor as a reference rather than a value.
            // That way it can reach the message descriptor later without needing it while that
            // descriptor is still being built inside this lazy block.
            val companion = this
            MessageDescriptor<RegistrationInformationState>(
                "RegistrationInformationState",
                RegistrationInformationState::class,
                companion,
                listOf(FieldDescriptor(
                    companion::descriptor,
                    "other_contents_state",
                    167311,
                    FieldDescriptor.Type.Message(
                        RegistrationOtherContentsState
                    ),
                    RegistrationInformationState::otherContentsState,
                    false,
                    "otherContentsState",
                ), FieldDescriptor(
                    companion::descriptor,
                    "title",
                    324229,
                    FieldDescriptor.Type.Primitive.String(),
                    RegistrationInformationState::title,
                    false,
                    "title",
                ), FieldDescriptor(
                    companion::descriptor,
                    "voice_contents_state",
                    526224,
                    FieldDescriptor.Type.Message(
                        RegistrationVoiceContentsState
                    ),
                    RegistrationInformationState::voiceContentsState,
                    false,
                    "voiceContentsState",
                ), FieldDescriptor(
                    companion::descriptor,
                    "registration_recall_explanation",
                    631731,
                    FieldDescriptor.Type.Message(
                        ExplanationTileState.Companion
                    ),
                    RegistrationInformationState::registrationRecallExplanation,
                    false,
                    "registrationRecallExplanation",
                ), FieldDescriptor(
                    companion::descriptor,
                    "cells",
                    642543,
                    FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(
                        SegmentedControlCellState
                    )),
                    RegistrationInformationState::cells,
                    false,
                    "cells",
                ), FieldDescriptor(
                    companion::descriptor,
                    "app_explanation",
                    642733,
                    FieldDescriptor.Type.Message(
                        ExplanationTileState.Companion
                    ),
                    RegistrationInformationState::appExplanation,
                    false,
                    "appExplanation",
                ), FieldDescriptor(
                    companion::descriptor,
                    "style_contents_state",
                    742644,
                    FieldDescriptor.Type.Message(
                        RegistrationStyleContentsState
                    ),
                    RegistrationInformationState::styleContentsState,
                    false,
                    "styleContentsState",
                ), FieldDescriptor(
                    companion::descriptor,
                    "song_contents_state",
                    915741,
                    FieldDescriptor.Type.Message(
                        RegistrationSongContentsState
                    ),
                    RegistrationInformationState::songContentsState,
                    false,
                    "songContentsState",
                ), FieldDescriptor(
                    companion::descriptor,
                    "done_button",
                    992515,
                    FieldDescriptor.Type.Message(TextButtonState),
                    RegistrationInformationState::doneButton,
                    false,
                    "doneButton",
                )),
            )
        }

        /**
         * Every call returns the same instance, built once by descriptorLazy on first access.
         */
        override val descriptor: MessageDescriptor<RegistrationInformationState>
            get() = descriptorLazy

        private val defaultInstanceLazy by lazy { RegistrationInformationState() }
    }

    /**
     * The identity check short-circuits first. Then each property is compared in constructor
     * order, and the first mismatch returns false.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegistrationInformationState) return false
        if (title != other.title) return false
        if (doneButton != other.doneButton) return false
        if (cells != other.cells) return false
        if (appExplanation != other.appExplanation) return false
        if (registrationRecallExplanation != other.registrationRecallExplanation) return false
        if (styleContentsState != other.styleContentsState) return false
        if (songContentsState != other.songContentsState) return false
        if (otherContentsState != other.otherContentsState) return false
        if (voiceContentsState != other.voiceContentsState) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Each step multiplies by 31 and adds the next property's hash, with null fields adding 0. For
     * example, with a title hash h and a null doneButton, the result is 31*h after the second
     * step. Objects that are equal under equals therefore get equal hashes.
     */
    public override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (doneButton?.hashCode() ?: 0)
        result = 31 * result + cells.hashCode()
        result = 31 * result + (appExplanation?.hashCode() ?: 0)
        result = 31 * result + (registrationRecallExplanation?.hashCode() ?: 0)
        result = 31 * result + (styleContentsState?.hashCode() ?: 0)
        result = 31 * result + (songContentsState?.hashCode() ?: 0)
        result = 31 * result + (otherContentsState?.hashCode() ?: 0)
        result = 31 * result + (voiceContentsState?.hashCode() ?: 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    /**
     * unknownFields is included, so data the descriptor does not recognize still appears in logged
     * output.
     */
    public override fun toString(): String =
        "RegistrationInformationState(title=$title, doneButton=$doneButton, cells=$cells, appExplanation=$appExplanation, registrationRecallExplanation=$registrationRecallExplanation, styleContentsState=$styleContentsState, songContentsState=$songContentsState, otherContentsState=$otherContentsState, voiceContentsState=$voiceContentsState, unknownFields=$unknownFields)"}
