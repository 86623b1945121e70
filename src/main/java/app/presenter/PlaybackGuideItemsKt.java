/*
 * Builds the playback-settings side list for a song screen from the current AppState. It turns
 * song and spec values into tile states whose captions come from TextFormatter keys and whose taps
 * are SPAction events from EventFactoryKt. getPlaybackItems hands off to collectPlaybackItems,
 * which calls each tile builder once in a fixed order and drops the nulls. Each builder first
 * checks a spec support flag and, in most cases, the session mode through the small helpers,
 * returning null when its tile does not apply. Otherwise it reads the song's current value to mark
 * what is on or selected, and each list is rebuilt from the state passed in.
 */
package app.presenter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.DetailSideListTileState;
import app.action2.ExplanationTileState;
import app.action2.OnOffSwitchListTileState;
import app.action2.OnOffSwitchState;
import app.action2.SPAction;
import app.action2.SectionHeaderTileState;
import app.action2.SegmentedControlCellState;
import app.action2.TitleSegmentedControlTileState;
import app.action2.ValueSelectEntranceTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.mapping.GuideTypeMapper;
import app.mapping.MidiChannelKt;
import app.model2.SimpleMessage;
import app.model3.AppMode;
import app.settings7.AccessLevel;
import app.settings7.FocusFlag;
import app.settings7.FooterFlag;
import app.settings7.GuideLampModeSupport;
import app.settings7.GuideLampSupport;
import app.settings7.KeyFollowMode;
import app.settings7.LigatureFlag;
import app.settings7.QuickStartSupport;
import app.song.MidiInputChannel;
import app.song.PlaybackState2;
import app.state.AppState;
import app.ralrerix.LampTiming;
import app.ralrerix.NoteDivision;
import kotlin.collections.MapsKt;

/**
 * Only static members; being abstract, the class cannot be instantiated directly.
 */
public abstract class PlaybackGuideItemsKt{    

    /**
     * The result holds only tiles whose gates pass, so it can be empty, for example when none of
     * the guide-lamp or quick-start flags is Yes and the session mode does not allow playback.
     */
    public static final List<DetailSideListTileState> getPlaybackItems(AppState appState,TextFormatter textFormatter){
        return collectPlaybackItems(appState,textFormatter);
    }
    
    //@formatter:off
    
    public static final GuideLampSupport getGuideSetting(AppState appState){return appState.getSpec().getGuideLampSupport();}
    /**
     * The three session-mode tests gate most tiles: allowsPlayback guards the guide type, part
     * channel and quick-start tiles, locksPlayback makes the guide controls' flag true even while
     * playing, and waitsForPlayback lets the quick-start tiles show without playback being
     * allowed.
     */
    public static final boolean isPlaybackAllowed(AppState appState){return appState.getSong().getSessionMode().allowsPlayback();}
    public static final boolean isPlaybackLocked(AppState appState){return appState.getSong().getSessionMode().locksPlayback();}
    public static final boolean isPlaybackWaiting(AppState appState){return appState.getSong().getSessionMode().waitsForPlayback();}
    /**
     * Any playback state other than Playing counts here, not only a stopped one.
     */
    public static final boolean isNotPlaying(AppState appState){return appState.getSong().getPlaybackState() != PlaybackState2.Playing;}
    //@formatter:on

    public static final DetailSideListTileState guideLampExtraExplanation(AppState appState,TextFormatter textFormatter){
        // Same gate as guideLampToggle and guideLampTimingItem, and none of the three checks the
        // session mode, so these tiles appear together or not at all.
        if(getGuideSetting(appState) != GuideLampSupport.Yes){
            return null;
        }

        String input=textFormatter.formatCaption("LSKey_Msg_Song_SettingPlayback_GuideLamp_Explanation2",appState);

        // Explanation tiles carry only text; the null second argument and empty maps are passed
        // the same way by every explanation builder here.
        DetailSideListTileState.Content.Explanation explanation=new DetailSideListTileState.Content.Explanation(new ExplanationTileState(input,null,MapsKt.emptyMap()));

        return new DetailSideListTileState(explanation,MapsKt.emptyMap());
    }

    public static final DetailSideListTileState guideLampToggle(AppState appState,TextFormatter textFormatter){
        if(getGuideSetting(appState) != GuideLampSupport.Yes){
            return null;
        }

        boolean switchState=appState.getSong().getGuideLamp().isOn();

        // True when the song is not playing or the session mode locks playback; a playing song in
        // a mode that does not lock gives false. The same expression feeds the timing, guide speed
        // and visual guide lamp tiles.
        boolean disableTapActionIfOn=isNotPlaying(appState) || isPlaybackLocked(appState);

        String label=textFormatter.formatCaption("LSKey_UI_GuideLamp",appState);

        // The switch is on when the song's guide lamp is on; both action slots carry an identical
        // toggleGuideLamp event.
        OnOffSwitchState onOffSwitchState=new OnOffSwitchState(switchState,disableTapActionIfOn,EventFactoryKt.toggleGuideLamp(SPAction.decoder),EventFactoryKt.toggleGuideLamp(SPAction.decoder),MapsKt.emptyMap());

        OnOffSwitchListTileState onOffSwitchListTileState=new OnOffSwitchListTileState(label,onOffSwitchState,MapsKt.emptyMap());

        DetailSideListTileState.Content.OnOffSwitch content=new DetailSideListTileState.Content.OnOffSwitch(onOffSwitchListTileState);

        return new DetailSideListTileState(content,MapsKt.emptyMap());
    }

    public static final DetailSideListTileState guideLampTimingItem(AppState appState,TextFormatter textFormatter){
        if(getGuideSetting(appState) != GuideLampSupport.Yes){
            return null;
        }

        // Computed once and shared by both segments, so they are enabled or disabled together.
        boolean state=isNotPlaying(appState) || isPlaybackLocked(appState);

        //Segment 1
        String label1=textFormatter.formatCaption("LSKey_UI_GuideLampTiming_Just",appState);

        boolean enabled1=state;

        // Selection is an equality test against the song's current timing; if that value is
        // neither Just nor Next, no segment is marked selected.
        boolean selectedTiming1=appState.getSong().getGuideLampTiming().getValue() == LampTiming.Just;

        SPAction action1=EventFactoryKt.selectGuideLampTiming(SPAction.decoder,LampTiming.Just);

        SegmentedControlCellState segmentedControlCellState1=new SegmentedControlCellState(label1,enabled1,selectedTiming1,action1,false,MapsKt.emptyMap());

        //Segment 2
        String label2=textFormatter.formatCaption("LSKey_UI_GuideLampTiming_NextKey",appState);

        boolean enabled2=state;

        boolean selectedTiming2=appState.getSong().getGuideLampTiming().getValue() == LampTiming.Next;

        SPAction action2=EventFactoryKt.selectGuideLampTiming(SPAction.decoder,LampTiming.Next);

        SegmentedControlCellState segmentedControlCellState2=new SegmentedControlCellState(label2,enabled2,selectedTiming2,action2,false,MapsKt.emptyMap());

        // The list order fixes the segment order: Just first, then Next.
        List segments=CollectionsKt.listOf(new SegmentedControlCellState[]{segmentedControlCellState1,segmentedControlCellState2});

        // Both segments sit under the LSKey_UI_GuideLampTiming title caption inside one
        // TitleSegmentedControl tile.
        return new DetailSideListTileState(new DetailSideListTileState.Content.TitleSegmentedControl(new TitleSegmentedControlTileState(textFormatter.formatCaption("LSKey_UI_GuideLampTiming",appState),segments,MapsKt.emptyMap())),MapsKt.emptyMap());
    }

    public static final DetailSideListTileState guideTypeExplanation(AppState appState,TextFormatter textFormatter){
        // Unlike guideTypeItem, this does not test for AccessLevel.No up front; the switch's
        // default branch returns null for that and any other level not listed.
        if(!isPlaybackAllowed(appState)){
            return null;
        }

        String input;
        // Full access picks the caption with the CVP suffix and Limited the plain one; both
        // produce the same kind of explanation tile.
        switch(appState.getSpec().getAccessLevel()){
            case Full:
                input=textFormatter.formatCaption("LSKey_Msg_Song_Setting_Playback_GuideType_Explanation_CVP",appState);

                break;
            case Limited:
                input=textFormatter.formatCaption("LSKey_Msg_Song_Setting_Playback_GuideType_Explanation",appState);

                break;
            default:
                return null;
        }

        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(new ExplanationTileState(input,null,MapsKt.emptyMap())),MapsKt.emptyMap());
    }

    public static final DetailSideListTileState guideTypeItem(AppState appState,TextFormatter textFormatter){
        // Access level is checked before the session mode, so a spec with no access gets no tile
        // whatever the playback state.
        if(appState.getSpec().getAccessLevel() == AccessLevel.No){
            return null;
        }

        if(!isPlaybackAllowed(appState)){
            return null;
        }

        // The cast assumes the stored guide type is a KeyFollowMode and throws ClassCastException
        // otherwise; GuideTypeMapper then supplies the caption key for that mode.
        KeyFollowMode selectedMode=(KeyFollowMode)appState.getSong().getGuideType().getValue();

        String selectedText=textFormatter.formatCaption(GuideTypeMapper.getLabelKey(selectedMode),appState);

        boolean isEnabled=true;

        // Tapping always navigates to AppMode.SongSettingPlaybackGuideType; unlike the part
        // channel entrances, there is no warning message while playing.
        SPAction event=EventFactoryKt.navigateTo(SPAction.decoder,app.model3.AppMode.SongSettingPlaybackGuideType.INSTANCE);

        String label=textFormatter.formatCaption("LSKey_UI_GuideType",appState);

        boolean isFocused=false;

        String selectedLabel=selectedText;

        // Built with the enabled flag fixed at true and the fourth flag fixed at false, whereas
        // the part-channel entrances set that fourth flag from the playback state.
        ValueSelectEntranceTileState valueSelectEntranceTileState=new ValueSelectEntranceTileState(label,isEnabled,event,false,selectedLabel,null,MapsKt.emptyMap());

        DetailSideListTileState.Content.ValueSelectEntrance content=new DetailSideListTileState.Content.ValueSelectEntrance(valueSelectEntranceTileState);

        return new DetailSideListTileState(content,MapsKt.emptyMap());
    }

    public static final DetailSideListTileState midiLeftPartItem(AppState appState,TextFormatter textFormatter){
        // Shown only on specs with FocusFlag Yes and a session mode that allows playback.
        if(appState.getSpec().getFocusFlag() != FocusFlag.Yes){
            return null;
        }

        if(!isPlaybackAllowed(appState)){
            return null;
        }

        // The value caption comes from the song's left-part MIDI input channel, mapped to a
        // caption key by MidiChannelKt; the cast fails if the stored value is not a
        // MidiInputChannel.
        String follow=textFormatter.formatCaption(MidiChannelKt.getChannelKey((MidiInputChannel)appState.getSong().getLeftPartChannel().getValue()),appState);
        String atLeast=textFormatter.formatCaption("LSKey_UI_Song_Setting_Playback_MidiLeftPart",appState);

        // Inverse of the auto-set switch built by midiChannelAutoItem, so turning auto-set on
        // makes this flag false.
        boolean orSpeed=!appState.getSong().getPartChannelAuto().isOn();

        boolean cast=appState.getSong().getPlaybackState() == PlaybackState2.Playing;

        // While playing, the tap carries a warning message with the LSKey_Msg_RetryAfterStopSong
        // caption instead of navigating to the left-part mode; the same playing test sets the
        // fourth flag.
        SPAction event=appState.getSong().getPlaybackState() == PlaybackState2.Playing?createWarningDialog(appState,textFormatter,"LSKey_Msg_RetryAfterStopSong") : EventFactoryKt.navigateTo(SPAction.decoder,AppMode.SongSettingPlaybackLeftPart.INSTANCE);

        ValueSelectEntranceTileState valueSelectEntranceTileState=new ValueSelectEntranceTileState(atLeast,orSpeed,event,cast,follow,null,MapsKt.emptyMap());

        return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelectEntrance(valueSelectEntranceTileState),MapsKt.emptyMap());
    }

    public static final DetailSideListTileState midiChannelAutoItem(AppState appState,TextFormatter textFormatter){
        // Needs FooterFlag Yes and, below, a session mode that allows playback.
        if(appState.getSpec().getFooterFlag() != FooterFlag.Yes){
            return null;
        }

        if(!isPlaybackAllowed(appState)){
            return null;
        }

        String atLeast=textFormatter.formatCaption("LSKey_UI_Song_Setting_Playback_MidiChannel_Autoset",appState);

        boolean orSpeed=appState.getSong().getPartChannelAuto().isOn();

        // Only the playback state counts here; unlike the guide-lamp controls, a locking session
        // mode does not make this true while playing.
        boolean cast=appState.getSong().getPlaybackState() != PlaybackState2.Playing;

        SPAction.Decoder decoder=SPAction.decoder;

        OnOffSwitchState onOffSwitchState=new OnOffSwitchState(orSpeed,cast,EventFactoryKt.toggleMidiChannelAutoset(decoder),EventFactoryKt.toggleMidiChannelAutoset(decoder),MapsKt.emptyMap());

        OnOffSwitchListTileState onOffSwitchListTileState=new OnOffSwitchListTileState(atLeast,onOffSwitchState,MapsKt.emptyMap());

        DetailSideListTileState.Content.OnOffSwitch content=new DetailSideListTileState.Content.OnOffSwitch(onOffSwitchListTileState);

        return new DetailSideListTileState(content,MapsKt.emptyMap());
    }

    public static final DetailSideListTileState midiPartChannelExplanation(AppState appState,TextFormatter textFormatter){
        // Passes when at least one of the footer, ligature or focus flags is Yes, which are the
        // flags gating the auto-set, right-part and left-part tiles respectively.
        if(appState.getSpec().getFooterFlag() != FooterFlag.Yes && appState.getSpec().getLigatureFlag() != LigatureFlag.Yes && appState.getSpec().getFocusFlag() != FocusFlag.Yes){
            return null;
        }

        if(!isPlaybackAllowed(appState)){
            return null;
        }

        String input=textFormatter.formatCaption("LSKey_Msg_Song_Setting_Playback_MidiPartChannel_Explanation",appState);

        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(new ExplanationTileState(input,null,MapsKt.emptyMap())),MapsKt.emptyMap());
    }

    public static final DetailSideListTileState midiPartChannelItem(AppState appState,TextFormatter textFormatter){
        // Same gate as midiPartChannelExplanation, so the section header and its explanation
        // appear together.
        if(appState.getSpec().getFooterFlag() != FooterFlag.Yes && appState.getSpec().getLigatureFlag() != LigatureFlag.Yes && appState.getSpec().getFocusFlag() != FocusFlag.Yes){
            return null;
        }

        if(!isPlaybackAllowed(appState)){
            return null;
        }

        // A section header tile carrying only the caption, with no action.
        return new DetailSideListTileState(new DetailSideListTileState.Content.SectionHeader(new SectionHeaderTileState(textFormatter.formatCaption("LSKey_UI_Song_Setting_Playback_MidiPartChannel",appState),MapsKt.emptyMap())),MapsKt.emptyMap());
    }

    public static final DetailSideListTileState quickStartExplanation(AppState appState,TextFormatter textFormatter){
        if(appState.getSpec().getQuickStartSupport() != QuickStartSupport.Yes){
            return null;
        }
        // Both quick-start builders use this gate: the tile shows when the mode allows playback or
        // waits for it, and is null only when both are false.
        boolean isAllowed=isPlaybackAllowed(appState);

        if(!isAllowed && !isPlaybackWaiting(appState)){
            return null;
        }
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(new app.action2.ExplanationTileState(textFormatter.formatCaption("LSKey_Msg_Song_Setting_Playback_QuickStart_Explanation",appState),null,MapsKt.emptyMap())),MapsKt.emptyMap());
    }

    public static final DetailSideListTileState quickStartItem(AppState appState,TextFormatter textFormatter){
        if(appState.getSpec().getQuickStartSupport() != QuickStartSupport.Yes){
            return null;
        }

        boolean isAllowed=isPlaybackAllowed(appState);

        if(!isAllowed && !isPlaybackWaiting(appState)){
            return null;
        }
        // The second switch flag is fixed at true and only the first action slot holds
        // toggleQuickStart; the second slot is null, unlike the other switches here.
        return new DetailSideListTileState(new DetailSideListTileState.Content.OnOffSwitch(new app.action2.OnOffSwitchListTileState(textFormatter.formatCaption("LSKey_UI_Song_Setting_Playback_QuickStart",appState),new app.action2.OnOffSwitchState(appState.getSong().getQuickStart().isOn(),true,EventFactoryKt.toggleQuickStart(SPAction.decoder),null,MapsKt.emptyMap()),MapsKt.emptyMap())),MapsKt.emptyMap());
    }

    public static final DetailSideListTileState midiRightPartItem(AppState appState,TextFormatter textFormatter){
        // Mirrors midiLeftPartItem with LigatureFlag in place of FocusFlag and the right-part
        // channel and mode in place of the left.
        if(appState.getSpec().getLigatureFlag() != LigatureFlag.Yes){
            return null;
        }
        boolean isAllowed=isPlaybackAllowed(appState);

        if(!isAllowed){
            return null;
        }
        // Same layout as the left-part tile: the flag is the inverse of auto-set, a warning
        // message replaces navigation while playing, and the value caption comes from the
        // right-part channel.
        return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelectEntrance(new app.action2.ValueSelectEntranceTileState(textFormatter.formatCaption("LSKey_UI_Song_Setting_Playback_MidiRightPart",appState),!appState.getSong().getPartChannelAuto().isOn(),appState.getSong().getPlaybackState() == PlaybackState2.Playing ? createWarningDialog(appState,textFormatter,"LSKey_Msg_RetryAfterStopSong") : EventFactoryKt.navigateTo(SPAction.decoder,AppMode.SongSettingPlaybackRightPart.INSTANCE),appState.getSong().getPlaybackState() == PlaybackState2.Playing,textFormatter.formatCaption(MidiChannelKt.getChannelKey((MidiInputChannel)appState.getSong().getRightPartChannel().getValue()),appState),null,MapsKt.emptyMap())),MapsKt.emptyMap());
    }

    public static final DetailSideListTileState guideLampExplanation(AppState appState,TextFormatter textFormatter){
        // GuideLampModeSupport is a separate spec flag from GuideLampSupport; it also gates
        // guideSpeedItem and guideLampVisualToggle, so those three tiles come and go together.
        if(getGuideLampMode(appState) != GuideLampModeSupport.Yes){
            return null;
        }
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(new app.action2.ExplanationTileState(textFormatter.formatCaption("LSKey_Msg_Song_Setting_Playback_GuideLamp_Explanation",appState),null,MapsKt.emptyMap())),MapsKt.emptyMap());
    }

    public static final DetailSideListTileState guideSpeedItem(AppState appState,TextFormatter textFormatter){
        if(getGuideLampMode(appState) != GuideLampModeSupport.Yes){
            return null;
        }
        // Same rule as the guide-lamp toggle: true when not playing or when the session mode locks
        // playback.
        boolean enabled=isNotPlaying(appState) || isPlaybackLocked(appState);

        // Slow selects NoteDivision.Eighth and Fast selects Sixteenth, each compared against the
        // song's stream-lights speed; any other value leaves both unselected.
        return new DetailSideListTileState (new DetailSideListTileState.Content.TitleSegmentedControl (new TitleSegmentedControlTileState(textFormatter.formatCaption("LSKey_UI_Song_Setting_Playback_GuideSpeed",appState),CollectionsKt.listOf(new SegmentedControlCellState[]{new SegmentedControlCellState(textFormatter.formatCaption("LSKey_UI_Song_Setting_Playback_GuideSpeed_Slow",appState),enabled,appState.getSong().getStreamLightsSpeed().getValue() == NoteDivision.Eighth,EventFactoryKt.selectGuideSpeed(SPAction.decoder,NoteDivision.Eighth),false,MapsKt.emptyMap()),new SegmentedControlCellState(textFormatter.formatCaption("LSKey_UI_Song_Setting_Playback_GuideSpeed_Fast",appState),enabled,appState.getSong().getStreamLightsSpeed().getValue() == NoteDivision.Sixteenth,EventFactoryKt.selectGuideSpeed(SPAction.decoder,NoteDivision.Sixteenth),false,MapsKt.emptyMap())}),MapsKt.emptyMap())),MapsKt.emptyMap());
    }

    public static final DetailSideListTileState guideLampVisualToggle(AppState appState,TextFormatter textFormatter){
        if(getGuideLampMode(appState) != GuideLampModeSupport.Yes){
            return null;
        }
        boolean enabled=isNotPlaying(appState) || isPlaybackLocked(appState);

        // Reads the song's playback guide lamp, a different value from the guide lamp used by
        // guideLampToggle, and puts togglePlaybackGuideLamp in both action slots.
        return new DetailSideListTileState(new DetailSideListTileState.Content.OnOffSwitch(new app.action2.OnOffSwitchListTileState(textFormatter.formatCaption("LSKey_UI_Song_Setting_Playback_GuideLamp",appState),new app.action2.OnOffSwitchState(appState.getSong().getPlaybackGuideLamp().isOn(),enabled,EventFactoryKt.togglePlaybackGuideLamp(SPAction.decoder),EventFactoryKt.togglePlaybackGuideLamp(SPAction.decoder),MapsKt.emptyMap()),MapsKt.emptyMap())),MapsKt.emptyMap());
    }

    /**
     * listOfNotNull keeps the array order. For example, a spec whose only Yes flag is
     * GuideLampSupport, in a mode that does not allow playback, yields three tiles: the guide-lamp
     * toggle, the timing control and the extra explanation.
     */
    public static final List collectPlaybackItems(AppState appState,TextFormatter textFormatter){
        // Items that do not apply to the current state are null and get dropped
        return CollectionsKt.listOfNotNull(new DetailSideListTileState[] {
                guideLampVisualToggle(appState,textFormatter),
                guideSpeedItem(appState,textFormatter),
                guideLampExplanation(appState,textFormatter),
                guideLampToggle(appState,textFormatter),
                guideLampTimingItem(appState,textFormatter),
                guideLampExtraExplanation(appState,textFormatter),
                guideTypeItem(appState,textFormatter),
                guideTypeExplanation(appState,textFormatter),
                quickStartItem(appState,textFormatter),
                quickStartExplanation(appState,textFormatter),
                midiPartChannelItem(appState,textFormatter),
                midiChannelAutoItem(appState,textFormatter),
                midiRightPartItem(appState,textFormatter),
                midiLeftPartItem(appState,textFormatter),
                midiPartChannelExplanation(appState,textFormatter)
        });
    }

    /**
     * Returns a message event: the title is the LSKey_UI_Warning caption, the body is input
     * formatted as a caption key, the button text is the LSKey_UI_OK caption, and the final false
     * is passed to SimpleMessage.create unchanged.
     */
    public static final SPAction createWarningDialog(AppState appState,TextFormatter textFormatter,String input){
        String cancel=textFormatter.formatCaption("LSKey_UI_OK",appState);

        return EventFactoryKt.messageEvent(SPAction.decoder,SimpleMessage.Companion.create(textFormatter.formatCaption("LSKey_UI_Warning",appState),textFormatter.formatCaption(input,appState),cancel,false));
    }

    /**
     * Read by the guide-lamp explanation, guide speed and visual toggle builders as their gate.
     */
    public static final GuideLampModeSupport getGuideLampMode(AppState appState){return appState.getSpec().getGuideLampModeSupport();}
}
