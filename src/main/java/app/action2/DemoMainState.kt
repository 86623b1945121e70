/*
 * Holds the view state for a demo main screen: an optional app bar, an optional settings button, a
 * landscape flag and a list of demo list states, plus any unrecognized wire fields. Encoding goes
 * through the companion's lazily built field table, which every instance shares through its
 * descriptor getter. Decoding is handed to decodeWizardPanel, with the companion passed as
 * context.
 */
package app.action2

data class DemoMainState(
    val mainAppbar: MainAppBarState? = null,
    val settingButton: IconButtonState? = null,
    val isLandscape: Boolean = false,
    val demoLists: List<DemoListViewState> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * The size is computed on first read and then cached for this instance; this holds because
     * every property is a val, so the encoded size cannot change afterwards.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: pbandk.MessageDescriptor<DemoMainState> get() = Companion.descriptor


    companion object Companion : pbandk.Message.Companion<DemoMainState> {
        val defaultInstance: DemoMainState by lazy { DemoMainState() }

        override fun decodeWith(u: pbandk.MessageDecoder): DemoMainState = decodeWizardPanel(this, u)

        // Field table used by pbandk to encode and decode this message.
        override val descriptor: pbandk.MessageDescriptor<DemoMainState> by lazy {

            // The capacity of 4 matches the four fields added below, which are listed in ascending
            // field-number order.
            val list = ArrayList<pbandk.FieldDescriptor<DemoMainState, *>>(4)
            // messageDescriptor is passed as a property reference rather than a value, because
            // reading descriptor here would re-enter the lazy block that is still building it.
            list.add(pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "is_landscape",
                number = 529257,
                type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                jsonName = "isLandscape",
                value = DemoMainState::isLandscape
            ))
            list.add(pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "demo_lists",
                number = 531643,
                type = pbandk.FieldDescriptor.Type.Repeated<DemoListViewState>(
                    valueType = pbandk.FieldDescriptor.Type.Message(
                        DemoListViewState
                    )) ,
                jsonName = "demoLists",
                value = DemoMainState::demoLists
            ))
            // A null mainAppbar means the field is absent, and the default instance leaves both
            // message fields null.
            list.add(pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "main_appbar",
                number = 725742,
                type = pbandk.FieldDescriptor.Type.Message(
                    MainAppBarState
                ),
                jsonName = "mainAppbar",
                value = DemoMainState::mainAppbar
            ))
            list.add(pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "setting_button",
                number = 746533,
                type = pbandk.FieldDescriptor.Type.Message(
                    IconButtonState
                ),
                jsonName = "settingButton",
                value = DemoMainState::settingButton
            ))
            pbandk.MessageDescriptor(
                fullName = "DemoMainState",
                messageClass = DemoMainState::class,
                messageCompanion = this,
                fields = list
            )
        }

    }
}
