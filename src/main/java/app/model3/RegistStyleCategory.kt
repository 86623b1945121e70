/*
 * Defines an immutable protobuf message, built on the pbandk runtime, that holds the
 * style-category settings of a registration. It carries a style number with its validity flag,
 * synchro-start, section and auto-section-change settings, chord detection, dynamics control and
 * split point, plus per-part lists of volume, on/off, pan and reverb depth. The companion's
 * descriptor lists every property with its wire field number and type, and pbandk works from that
 * list to size and encode instances. Decoding is handed to createRegistStyleCategory along with
 * the companion and a decoder. Volume and PartOnOff are only local aliases, so volumes, pans and
 * reverbDepths all hold PartInt elements, while partOnOffs holds PartBool.
 */
package app.model3

import app.model3.PartInt as Volume
import app.model3.PartBool as PartOnOff

/**
 * スタイルカテゴリのレジスト設定
 */
data class RegistStyleCategory(
    /**
     * styleId が有効かどうか
     */
    val styleIdIsValid: Boolean = false,
    /**
     * スタイル番号
     */
    val styleId: Long = 0L,
    /**
     * シンクロスタートの待機状態
     */
    val synchroStartWaiting: Boolean = false,
    /**
     * セクション状態
     */
    val section: SectionStatusValue = SectionStatusValue.fromValue(0),
    /**
     * オートセクションチェンジのオン/オフ
     */
    val autoSectionChangeOnOff: Boolean = false,
    /**
     * オートセクションチェンジのタイミング
     */
    val autoSectionChangeTiming: SecChangeTimingValue = SecChangeTimingValue.fromValue(0),
    /**
     * オートセクションチェンジの感度
     */
    val autoSectionChangeSensitivity: ChangeSensitivity = ChangeSensitivity.fromValue(0),
    /**
     * コードを認識する領域
     */
    val chordDetectionArea: ChordDetectionArea = ChordDetectionArea.fromValue(0),
    /**
     * ダイナミクスコントロールの設定
     */
    val dynamicsControl: DynamicsControlValue = DynamicsControlValue.fromValue(0),
    /**
     * スタイルのスプリットポイント
     */
    val splitpointStyle: Pitch = Pitch.fromValue(0),
    /**
     * 音量設定のリスト
     */
    val volumes: List<Volume> = listOf(),
    /**
     * パートオン/オフ設定のリスト
     */
    val partOnOffs: List<PartOnOff> = listOf(),
    /**
     * パン設定のリスト
     */
    val pans: List<Volume> = listOf(),
    /**
     * リバーブ深さ設定のリスト
     */
    val reverbDepths: List<Volume> = listOf(),
    /**
     * コードを認識する領域のオン/オフ
     */
    val chordDetectionAreaOnOff: Boolean = false,
    override val unknownFields: Map<Int, pbandk.UnknownField> = mapOf()
) :
    pbandk.Message {
    /**
     * The size is worked out once, on first access, by pbandk's default over the descriptor, and
     * then reused. Caching fits because every constructor property is a val. A copy() with changed
     * values is a new instance with its own lazy size, so it never reuses this one.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Every instance returns the one companion descriptor, so field metadata is built once for the
     * class rather than once per message.
     */
    override val descriptor: pbandk.MessageDescriptor<RegistStyleCategory>
        get() = Companion.descriptor

    /**
     * The companion is the type-level entry point: pbandk calls decodeWith to read bytes into a
     * message and reads descriptor to learn the fields.
     */
    companion object : pbandk.Message.Companion<RegistStyleCategory> {
        /**
         * Decoding is delegated to createRegistStyleCategory. It receives the companion itself, so
         * the decoder side can reach the same descriptor used for encoding.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): RegistStyleCategory {
            return createRegistStyleCategory(RegistStyleCategory, u)
        }

        /**
         * The default instance has styleIdIsValid false, styleId 0, every other boolean false,
         * each enum made by fromValue(0), empty lists and no unknown fields. It is created on
         * first use and then shared.
         */
        val defaultInstance: RegistStyleCategory by lazy { RegistStyleCategory() }
        /**
         * Built lazily, and each FieldDescriptor takes this::descriptor as a property reference
         * rather than its value. That lets a field reach its owning descriptor later without
         * reading descriptor while it is still being initialised.
         */
        override val descriptor: pbandk.MessageDescriptor<RegistStyleCategory> by lazy {
            // Each entry gives the proto snake_case name, the wire field number, the wire type,
            // the property getter used when encoding, a false oneof-member flag, and the camelCase
            // JSON name. Numbers run from 30001 to 30016 with 30007 not used. The list follows the
            // numbers, not the constructor: styleIdIsValid comes first in the constructor but last
            // here as 30016. Enums resolve through each enum's Companion, except splitpointStyle,
            // which uses Pitch.Resolver. The three Repeated(Message(Volume.Companion)) entries
            // mean pans and reverbDepths are encoded as the same element message type as volumes.
            pbandk.MessageDescriptor(
                "RegistStyleCategory",
                RegistStyleCategory::class,
                this,
                mutableListOf(
                    pbandk.FieldDescriptor(
                        this::descriptor,
                        "style_id",
                        30001,
                        pbandk.FieldDescriptor.Type.Primitive.Int64(),
                        RegistStyleCategory::styleId,
                        false,
                        "styleId"
                    ),
                    pbandk.FieldDescriptor(
                        this::descriptor,
                        "synchro_start_waiting",
                        30002,
                        pbandk.FieldDescriptor.Type.Primitive.Bool(),
                        RegistStyleCategory::synchroStartWaiting,
                        false,
                        "synchroStartWaiting"
                    ),
                    pbandk.FieldDescriptor(
                        this::descriptor,
                        "section",
                        30003,
                        pbandk.FieldDescriptor.Type.Enum(
                            SectionStatusValue.Companion
                        ),
                        RegistStyleCategory::section,
                        false,
                        "section"
                    ),
                    pbandk.FieldDescriptor(
                        this::descriptor,
                        "auto_section_change_on_off",
                        30004,
                        pbandk.FieldDescriptor.Type.Primitive.Bool(),
                        RegistStyleCategory::autoSectionChangeOnOff,
                        false,
                        "autoSectionChangeOnOff"
                    ),
                    pbandk.FieldDescriptor(
                        this::descriptor,
                        "auto_section_change_timing",
                        30005,
                        pbandk.FieldDescriptor.Type.Enum(
                            SecChangeTimingValue.Companion
                        ),
                        RegistStyleCategory::autoSectionChangeTiming,
                        false,
                        "autoSectionChangeTiming"
                    ),
                    pbandk.FieldDescriptor(
                        this::descriptor,
                        "auto_section_change_sensitivity",
                        30006,
                        pbandk.FieldDescriptor.Type.Enum(
                            ChangeSensitivity.Companion
                        ),
                        RegistStyleCategory::autoSectionChangeSensitivity,
                        false,
                        "autoSectionChangeSensitivity"
                    ),
                    pbandk.FieldDescriptor(
                        this::descriptor,
                        "chord_detection_area",
                        30008,
                        pbandk.FieldDescriptor.Type.Enum(
                            ChordDetectionArea.Companion
                        ),
                        RegistStyleCategory::chordDetectionArea,
                        false,
                        "chordDetectionArea"
                    ),
                    pbandk.FieldDescriptor(
                        this::descriptor,
                        "dynamics_control",
                        30009,
                        pbandk.FieldDescriptor.Type.Enum(
                            DynamicsControlValue.Companion
                        ),
                        RegistStyleCategory::dynamicsControl,
                        false,
                        "dynamicsControl"
                    ),
                    pbandk.FieldDescriptor(
                        this::descriptor,
                        "splitpoint_style",
                        30010,
                        pbandk.FieldDescriptor.Type.Enum(Pitch.Resolver),
                        RegistStyleCategory::splitpointStyle,
                        false,
                        "splitpointStyle"
                    ),
                    pbandk.FieldDescriptor(
                        this::descriptor,
                        "volumes",
                        30011,
                        pbandk.FieldDescriptor.Type.Repeated<Volume>(
                            pbandk.FieldDescriptor.Type.Message(
                                Volume.Companion
                            )
                        ),
                        RegistStyleCategory::volumes,
                        false,
                        "volumes"
                    ),
                    pbandk.FieldDescriptor(
                        this::descriptor,
                        "part_on_offs",
                        30012,
                        pbandk.FieldDescriptor.Type.Repeated<PartOnOff>(
                            pbandk.FieldDescriptor.Type.Message(
                                PartOnOff.Companion
                            )
                        ),
                        RegistStyleCategory::partOnOffs,
                        false,
                        "partOnOffs"
                    ),
                    pbandk.FieldDescriptor(
                        this::descriptor,
                        "pans",
                        30013,
                        pbandk.FieldDescriptor.Type.Repeated<Volume>(
                            pbandk.FieldDescriptor.Type.Message(
                                Volume.Companion
                            )
                        ),
                        RegistStyleCategory::pans,
                        false,
                        "pans"
                    ),
                    pbandk.FieldDescriptor(
                        this::descriptor,
                        "reverb_depths",
                        30014,
                        pbandk.FieldDescriptor.Type.Repeated<Volume>(
                            pbandk.FieldDescriptor.Type.Message(
                                Volume.Companion
                            )
                        ),
                        RegistStyleCategory::reverbDepths,
                        false,
                        "reverbDepths"
                    ),
                    pbandk.FieldDescriptor(
                        this::descriptor,
                        "chord_detection_area_on_off",
                        30015,
                        pbandk.FieldDescriptor.Type.Primitive.Bool(),
                        RegistStyleCategory::chordDetectionAreaOnOff,
                        false,
                        "chordDetectionAreaOnOff"
                    ),
                    pbandk.FieldDescriptor(
                        this::descriptor,
                        "style_id_is_valid",
                        30016,
                        pbandk.FieldDescriptor.Type.Primitive.Bool(),
                        RegistStyleCategory::styleIdIsValid,
                        false,
                        "styleIdIsValid"
                    )
                )
            )
        }
    }
}
