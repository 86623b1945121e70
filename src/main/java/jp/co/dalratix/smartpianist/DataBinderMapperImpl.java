/*
 * Maps an R.layout value plus the root view inflated from it to the matching ViewDataBinding
 * subclass, and maps tag strings and small integer ids back to values and names. getDataBinder
 * turns layoutId into a local code from 1 to 137 through INTERNAL_LAYOUT_ID_LOOKUP, reads the root
 * view's tag, and compares it with the exact tag strings of that layout, choosing the "Land" class
 * when the tag starts with "layout-land/". Codes up to 100 are resolved in getDataBinder's own
 * switch, and codes 101 to 137 in createSecondGroupBinding. getLayoutId runs the reverse path
 * through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All three tables are
 * static, filled once by static initializers and never written again by the code shown.
 */
package jp.co.dalratix.smartpianist;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.dalratix.smartpianist.databinding.ActionbarUsersongImportExportPopupBindingImpl;
import jp.co.dalratix.smartpianist.databinding.CarouselItemBindingImpl;
import jp.co.dalratix.smartpianist.databinding.CollectionviewcellMusicSelectBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentAnalysisSettingsBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentAnalysisSettingsBindingLandImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentArrangeVariationSelectBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentBalanceBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentBalanceBindingLandImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentCellConfigTableBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentChordMainBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentCommonMenuBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentConfigtableBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentConnectionDetailBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentConnectionMainBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentConnectionWizardBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentConnectionWizardFrameBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentDemoAutoStartBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentDemoMainBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentDemoMainPhoneBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentDemoPlayerBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentDemoSettingBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentFirmChangeLogBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentFirmEulaBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentFirmUpdateBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentFirmUpdateConfirmBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentFirmwareUpdatePresenterBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentFirmwareUpdatePresenterBindingLandImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentHelpBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentHumbergermenumasterBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentHumbergermenutableBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentInfoPopupBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentInformationPopupBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentLyricBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentMasterEqMenuBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentMastereqSaveLoadBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentMetronomeBeatSelectPickerBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentMetronomeBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentMrMediaListBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentMrMediaListTabBarBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentOtherAccessPointDialogContentBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentParameterSelectBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentPdfScoreSerialCheckerBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentPianoMainBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentPianoMainBindingLandImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentPianoSettingBrightnessBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentPianoSettingEachKeySettingBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentPianoSettingEnvironmentBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentPianoSettingHalfPedalPointBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentPianoSettingLidPositionBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentPianoSettingMasterBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentPianoSettingMasterBindingLandImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentPianoSettingMasterTuningBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentPianoSettingSliderBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentPianoSettingSwitchBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentPianoSettingTouchCurveBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentPianoSettingVrmBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentRecordingChannelPickerBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentRecordingConfirmMainBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentRecordingConfirmMainBindingLandImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentRecordingMainBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentRecordingMainBindingLandImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentRegistInfoBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentRegistMainBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentReverbTypeSelectBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentScoreBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSectionChangeTimingCircleBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSettingDetailBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSimplePedalBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongAnalizeProgressBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongMainDetailBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongMainMasterBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongMainPdfBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongMainPhoneBaseBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongMainPlayControlBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongMainPlayControlBindingLandImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongMainPlaySettingBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongMainPlaySettingBindingLandImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongMainSettingPartBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongMainSettingTempoBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongMainSettingTransposeBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongMainSettingVolumeBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongMainSongNameBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongMixerBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongScoreBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongSelectDetailBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongSelectMasterBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongSelectMasterBindingLandImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongSelectPlayerBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongSettingAudioeditBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongSettingMasterBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongSettingMasterBindingLandImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongSettingMidiEditConfirmBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongSettingMidiEditConfirmBindingLandImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongSettingMidiEditDetailBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongSettingMidiEditDetailBindingLandImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSongSettingSimpleChordDetailBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentSoundSystemBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentStyleMainChordBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentStyleMainPadDetailBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentStyleMainPadMasterBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentStyleMainPartBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentStyleMainTempoBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentStyleMainTitleBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentStyleMainVolumeBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentStyleMixerBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentStyleOptionsBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentStylePhoneMasterBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentStyleSectionControlBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentStyleSectionControlBindingLandImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentStyleSelectDetailBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentStyleSelectMasterBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentStyleSelectMasterSplitBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentStyleSettingMasterTableBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentStyleSettingMasterTableBindingLandImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentUisearchbarBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentUisearchcontrollerBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentUserSongDropboxTableBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentUserSongImportExportPopupBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentUtilityKeyboardTableBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentUtilityMasterTableBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentUtilityMasterTableBindingLandImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentUtilityMasterTuneBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentUtilityMastereqBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentUtilityMicBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentUtilityPedalBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentUtilityPedalFunctionSettingBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentUtilitySystemBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentUtilityTransposeBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentVoiceMainBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentVoiceMainBindingLandImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentVoiceMixerBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentVoiceSelectDetailBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentVoiceSelectMasterBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentVoiceSelectMasterBindingLandImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentVoiceSettingMasterTableBindingImpl;
import jp.co.dalratix.smartpianist.databinding.FragmentVoiceSettingMasterTableBindingLandImpl;
import jp.co.dalratix.smartpianist.databinding.LayoutMasterEqPlotAreaBindingImpl;
import jp.co.dalratix.smartpianist.databinding.LayoutPermissionDeniedBindingImpl;
import jp.co.dalratix.smartpianist.databinding.LayoutSongChordCopyPopupBindingImpl;
import jp.co.dalratix.smartpianist.databinding.LayoutSongChordEditPickerBindingImpl;
import jp.co.dalratix.smartpianist.databinding.LayoutSongChordEditPopupBindingImpl;
import jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBindingImpl;
import jp.co.dalratix.smartpianist.databinding.SongLyricListviewCellBindingImpl;
import jp.co.dalratix.smartpianist.databinding.TableviewcellParameterselectBindingImpl;
import jp.co.dalratix.smartpianist.databinding.TableviewcellQuantizeparameterimageselectBindingImpl;
import jp.co.dalratix.smartpianist.databinding.ViewAllClearableEditTextBindingImpl;
import jp.co.dalratix.smartpianist.databinding.ViewArrangeVariationBindingImpl;
import jp.co.dalratix.smartpianist.databinding.ViewBalancePartBindingImpl;
import jp.co.dalratix.smartpianist.databinding.ViewDemoPlaybackControlBindingImpl;
import jp.co.dalratix.smartpianist.databinding.ViewKjeqBindingImpl;
import jp.co.dalratix.smartpianist.databinding.ViewMastereqBandBindingImpl;
import jp.co.dalratix.smartpianist.databinding.ViewMicinputlevelBindingImpl;
import jp.co.dalratix.smartpianist.databinding.ViewMixerBindingImpl;
import jp.co.dalratix.smartpianist.databinding.ViewMixerLabelBindingImpl;
import jp.co.dalratix.smartpianist.databinding.ViewMixerPartBindingImpl;
import jp.co.dalratix.smartpianist.databinding.ViewRecordingPartChannelBindingImpl;

/**
 * Holds no instance fields; every lookup goes through static tables, so any two instances answer
 * every call in the same way. Each public method is an override of DataBinderMapper except
 * createSecondGroupBinding, which is an extra public helper that getDataBinder calls for the
 * higher codes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 137 with no gaps, in alphabetical order of layout name. 0 is
   * never used as a code, because SparseIntArray.get returns 0 for a key it lacks and
   * getDataBinder reads 0 as "not one of these layouts". The codes serve as case labels and also
   * feed the group arithmetic (code - 1) / 50, so inserting a layout in the middle shifts every
   * later code and can move one across the 100/101 boundary between the two switches.
   */
  private static final int LAYOUT_ACTIONBARUSERSONGIMPORTEXPORTPOPUP = 1;

  /**
   * (2 - 1) / 50 = 0, so codes 1 to 50 form group 0; that group has no branch in the group switch
   * and relies on the first switch alone.
   */
  private static final int LAYOUT_CAROUSELITEM = 2;

  private static final int LAYOUT_COLLECTIONVIEWCELLMUSICSELECT = 3;

  /**
   * One of the codes whose layout comes in a portrait and a "layout-land/" form; a single code
   * covers both and the tag decides the class.
   */
  private static final int LAYOUT_FRAGMENTANALYSISSETTINGS = 4;

  private static final int LAYOUT_FRAGMENTARRANGEVARIATIONSELECT = 5;

  private static final int LAYOUT_FRAGMENTBALANCE = 6;

  private static final int LAYOUT_FRAGMENTCELLCONFIGTABLE = 7;

  private static final int LAYOUT_FRAGMENTCHORDMAIN = 8;

  private static final int LAYOUT_FRAGMENTCOMMONMENU = 9;

  private static final int LAYOUT_FRAGMENTCONFIGTABLE = 10;

  private static final int LAYOUT_FRAGMENTCONNECTIONDETAIL = 11;

  private static final int LAYOUT_FRAGMENTCONNECTIONMAIN = 12;

  private static final int LAYOUT_FRAGMENTCONNECTIONWIZARD = 13;

  private static final int LAYOUT_FRAGMENTCONNECTIONWIZARDFRAME = 14;

  private static final int LAYOUT_FRAGMENTDEMOAUTOSTART = 15;

  private static final int LAYOUT_FRAGMENTDEMOMAIN = 16;

  private static final int LAYOUT_FRAGMENTDEMOMAINPHONE = 17;

  private static final int LAYOUT_FRAGMENTDEMOPLAYER = 18;

  private static final int LAYOUT_FRAGMENTDEMOSETTING = 19;

  private static final int LAYOUT_FRAGMENTFIRMCHANGELOG = 20;

  private static final int LAYOUT_FRAGMENTFIRMEULA = 21;

  private static final int LAYOUT_FRAGMENTFIRMUPDATE = 22;

  private static final int LAYOUT_FRAGMENTFIRMUPDATECONFIRM = 23;

  private static final int LAYOUT_FRAGMENTFIRMWAREUPDATEPRESENTER = 24;

  private static final int LAYOUT_FRAGMENTHELP = 25;

  private static final int LAYOUT_FRAGMENTHUMBERGERMENUMASTER = 26;

  private static final int LAYOUT_FRAGMENTHUMBERGERMENUTABLE = 27;

  private static final int LAYOUT_FRAGMENTINFOPOPUP = 28;

  private static final int LAYOUT_FRAGMENTINFORMATIONPOPUP = 29;

  private static final int LAYOUT_FRAGMENTLYRIC = 30;

  private static final int LAYOUT_FRAGMENTMASTEREQMENU = 31;

  private static final int LAYOUT_FRAGMENTMASTEREQSAVELOAD = 32;

  private static final int LAYOUT_FRAGMENTMETRONOME = 33;

  private static final int LAYOUT_FRAGMENTMETRONOMEBEATSELECTPICKER = 34;

  private static final int LAYOUT_FRAGMENTMRMEDIALIST = 35;

  private static final int LAYOUT_FRAGMENTMRMEDIALISTTABBAR = 36;

  private static final int LAYOUT_FRAGMENTOTHERACCESSPOINTDIALOGCONTENT = 37;

  private static final int LAYOUT_FRAGMENTPARAMETERSELECT = 38;

  private static final int LAYOUT_FRAGMENTPDFSCORESERIALCHECKER = 39;

  /**
   * Another two-form code: the piano main layout has a portrait and a landscape binding class,
   * told apart only by the tag string.
   */
  private static final int LAYOUT_FRAGMENTPIANOMAIN = 40;

  private static final int LAYOUT_FRAGMENTPIANOSETTINGBRIGHTNESS = 41;

  private static final int LAYOUT_FRAGMENTPIANOSETTINGEACHKEYSETTING = 42;

  private static final int LAYOUT_FRAGMENTPIANOSETTINGENVIRONMENT = 43;

  private static final int LAYOUT_FRAGMENTPIANOSETTINGHALFPEDALPOINT = 44;

  private static final int LAYOUT_FRAGMENTPIANOSETTINGLIDPOSITION = 45;

  private static final int LAYOUT_FRAGMENTPIANOSETTINGMASTER = 46;

  private static final int LAYOUT_FRAGMENTPIANOSETTINGMASTERTUNING = 47;

  private static final int LAYOUT_FRAGMENTPIANOSETTINGSLIDER = 48;

  private static final int LAYOUT_FRAGMENTPIANOSETTINGSWITCH = 49;

  private static final int LAYOUT_FRAGMENTPIANOSETTINGTOUCHCURVE = 50;

  /**
   * (51 - 1) / 50 = 1, so codes 51 to 100 form group 1; like group 0, every one of them has its
   * own case in getDataBinder's first switch.
   */
  private static final int LAYOUT_FRAGMENTPIANOSETTINGVRM = 51;

  private static final int LAYOUT_FRAGMENTRECORDINGCHANNELPICKER = 52;

  private static final int LAYOUT_FRAGMENTRECORDINGCONFIRMMAIN = 53;

  private static final int LAYOUT_FRAGMENTRECORDINGMAIN = 54;

  private static final int LAYOUT_FRAGMENTREGISTINFO = 55;

  private static final int LAYOUT_FRAGMENTREGISTMAIN = 56;

  private static final int LAYOUT_FRAGMENTREVERBTYPESELECT = 57;

  private static final int LAYOUT_FRAGMENTSCORE = 58;

  private static final int LAYOUT_FRAGMENTSECTIONCHANGETIMINGCIRCLE = 59;

  private static final int LAYOUT_FRAGMENTSETTINGDETAIL = 60;

  private static final int LAYOUT_FRAGMENTSIMPLEPEDAL = 61;

  private static final int LAYOUT_FRAGMENTSONGANALIZEPROGRESS = 62;

  private static final int LAYOUT_FRAGMENTSONGMAINDETAIL = 63;

  private static final int LAYOUT_FRAGMENTSONGMAINMASTER = 64;

  private static final int LAYOUT_FRAGMENTSONGMAINPDF = 65;

  private static final int LAYOUT_FRAGMENTSONGMAINPHONEBASE = 66;

  private static final int LAYOUT_FRAGMENTSONGMAINPLAYCONTROL = 67;

  private static final int LAYOUT_FRAGMENTSONGMAINPLAYSETTING = 68;

  private static final int LAYOUT_FRAGMENTSONGMAINSETTINGPART = 69;

  private static final int LAYOUT_FRAGMENTSONGMAINSETTINGTEMPO = 70;

  private static final int LAYOUT_FRAGMENTSONGMAINSETTINGTRANSPOSE = 71;

  private static final int LAYOUT_FRAGMENTSONGMAINSETTINGVOLUME = 72;

  private static final int LAYOUT_FRAGMENTSONGMAINSONGNAME = 73;

  private static final int LAYOUT_FRAGMENTSONGMIXER = 74;

  private static final int LAYOUT_FRAGMENTSONGSCORE = 75;

  private static final int LAYOUT_FRAGMENTSONGSELECTDETAIL = 76;

  /**
   * Two-form code where the portrait tag is tested before the landscape one; since the strings
   * differ, test order has no effect on which class is built.
   */
  private static final int LAYOUT_FRAGMENTSONGSELECTMASTER = 77;

  private static final int LAYOUT_FRAGMENTSONGSELECTPLAYER = 78;

  private static final int LAYOUT_FRAGMENTSONGSETTINGAUDIOEDIT = 79;

  private static final int LAYOUT_FRAGMENTSONGSETTINGMASTER = 80;

  private static final int LAYOUT_FRAGMENTSONGSETTINGMIDIEDITCONFIRM = 81;

  private static final int LAYOUT_FRAGMENTSONGSETTINGMIDIEDITDETAIL = 82;

  private static final int LAYOUT_FRAGMENTSONGSETTINGSIMPLECHORDDETAIL = 83;

  private static final int LAYOUT_FRAGMENTSOUNDSYSTEM = 84;

  private static final int LAYOUT_FRAGMENTSTYLEMAINCHORD = 85;

  private static final int LAYOUT_FRAGMENTSTYLEMAINPADDETAIL = 86;

  private static final int LAYOUT_FRAGMENTSTYLEMAINPADMASTER = 87;

  private static final int LAYOUT_FRAGMENTSTYLEMAINPART = 88;

  private static final int LAYOUT_FRAGMENTSTYLEMAINTEMPO = 89;

  private static final int LAYOUT_FRAGMENTSTYLEMAINTITLE = 90;

  private static final int LAYOUT_FRAGMENTSTYLEMAINVOLUME = 91;

  private static final int LAYOUT_FRAGMENTSTYLEMIXER = 92;

  private static final int LAYOUT_FRAGMENTSTYLEOPTIONS = 93;

  private static final int LAYOUT_FRAGMENTSTYLEPHONEMASTER = 94;

  private static final int LAYOUT_FRAGMENTSTYLESECTIONCONTROL = 95;

  private static final int LAYOUT_FRAGMENTSTYLESELECTDETAIL = 96;

  private static final int LAYOUT_FRAGMENTSTYLESELECTMASTER = 97;

  private static final int LAYOUT_FRAGMENTSTYLESELECTMASTERSPLIT = 98;

  private static final int LAYOUT_FRAGMENTSTYLESETTINGMASTERTABLE = 99;

  /**
   * The last code handled by getDataBinder's first switch; (100 - 1) / 50 = 1, so it would not
   * reach the group-2 branch even if its case were missing, and getDataBinder would return null
   * for it instead.
   */
  private static final int LAYOUT_FRAGMENTUISEARCHBAR = 100;

  /**
   * The first code handled by createSecondGroupBinding, since (101 - 1) / 50 = 2. Moving a code
   * across the 100/101 boundary means moving its case to the other switch as well, or
   * getDataBinder returns null for that layout.
   */
  private static final int LAYOUT_FRAGMENTUISEARCHCONTROLLER = 101;

  private static final int LAYOUT_FRAGMENTUSERSONGDROPBOXTABLE = 102;

  private static final int LAYOUT_FRAGMENTUSERSONGIMPORTEXPORTPOPUP = 103;

  private static final int LAYOUT_FRAGMENTUTILITYKEYBOARDTABLE = 104;

  /**
   * Two-form code in the second group; createSecondGroupBinding checks its portrait tag first and
   * its "layout-land/" tag second.
   */
  private static final int LAYOUT_FRAGMENTUTILITYMASTERTABLE = 105;

  private static final int LAYOUT_FRAGMENTUTILITYMASTERTUNE = 106;

  private static final int LAYOUT_FRAGMENTUTILITYMASTEREQ = 107;

  private static final int LAYOUT_FRAGMENTUTILITYMIC = 108;

  private static final int LAYOUT_FRAGMENTUTILITYPEDAL = 109;

  private static final int LAYOUT_FRAGMENTUTILITYPEDALFUNCTIONSETTING = 110;

  private static final int LAYOUT_FRAGMENTUTILITYSYSTEM = 111;

  private static final int LAYOUT_FRAGMENTUTILITYTRANSPOSE = 112;

  private static final int LAYOUT_FRAGMENTVOICEMAIN = 113;

  private static final int LAYOUT_FRAGMENTVOICEMIXER = 114;

  private static final int LAYOUT_FRAGMENTVOICESELECTDETAIL = 115;

  private static final int LAYOUT_FRAGMENTVOICESELECTMASTER = 116;

  private static final int LAYOUT_FRAGMENTVOICESETTINGMASTERTABLE = 117;

  private static final int LAYOUT_LAYOUTMASTEREQPLOTAREA = 118;

  private static final int LAYOUT_LAYOUTPERMISSIONDENIED = 119;

  private static final int LAYOUT_LAYOUTSONGCHORDCOPYPOPUP = 120;

  private static final int LAYOUT_LAYOUTSONGCHORDEDITPICKER = 121;

  private static final int LAYOUT_LAYOUTSONGCHORDEDITPOPUP = 122;

  private static final int LAYOUT_RECORDINGCHANNELCOLLECTIONVIEWCELL = 123;

  private static final int LAYOUT_SONGLYRICLISTVIEWCELL = 124;

  private static final int LAYOUT_TABLEVIEWCELLPARAMETERSELECT = 125;

  private static final int LAYOUT_TABLEVIEWCELLQUANTIZEPARAMETERIMAGESELECT = 126;

  private static final int LAYOUT_VIEWALLCLEARABLEEDITTEXT = 127;

  private static final int LAYOUT_VIEWARRANGEVARIATION = 128;

  private static final int LAYOUT_VIEWBALANCEPART = 129;

  private static final int LAYOUT_VIEWDEMOPLAYBACKCONTROL = 130;

  private static final int LAYOUT_VIEWKJEQ = 131;

  private static final int LAYOUT_VIEWMASTEREQBAND = 132;

  private static final int LAYOUT_VIEWMICINPUTLEVEL = 133;

  private static final int LAYOUT_VIEWMIXER = 134;

  private static final int LAYOUT_VIEWMIXERLABEL = 135;

  private static final int LAYOUT_VIEWMIXERPART = 136;

  /**
   * The highest code, equal to the initial capacity of INTERNAL_LAYOUT_ID_LOOKUP. (137 - 1) / 50 =
   * 2 keeps it inside group 2; a code of 151 or more would give group 3, for which getDataBinder
   * has no branch, so such a layout would come back as null.
   */
  private static final int LAYOUT_VIEWRECORDINGPARTCHANNEL = 137;

  /**
   * Keys are R.layout values and values are the local codes above. The capacity of 137 equals the
   * number of put calls in the static block below, one per layout; landscape forms share the
   * R.layout value of their portrait layout, so they need no entries of their own. An absent key
   * reads back as 0, which getDataBinder uses as its "unknown layout" signal.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(137);

  static {
    // Runs once at class initialization, before any getDataBinder call can read the table. Each
    // put pairs a distinct R.layout value with a distinct code, so no later put overwrites an
    // earlier one and the insertion order has no effect.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.actionbar_usersong_import_export_popup, LAYOUT_ACTIONBARUSERSONGIMPORTEXPORTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.carousel_item, LAYOUT_CAROUSELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.collectionviewcell_music_select, LAYOUT_COLLECTIONVIEWCELLMUSICSELECT);
    // fragment_analysis_settings has two binding classes, yet one entry is enough because both
    // forms share this R.layout value; the tag check in getDataBinder picks between them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_analysis_settings, LAYOUT_FRAGMENTANALYSISSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_arrange_variation_select, LAYOUT_FRAGMENTARRANGEVARIATIONSELECT);
    // Same single-entry pattern for a two-form layout: code 6 is stored once and getDataBinder
    // decides between FragmentBalanceBindingImpl and FragmentBalanceBindingLandImpl from the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_balance, LAYOUT_FRAGMENTBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_cell_config_table, LAYOUT_FRAGMENTCELLCONFIGTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_chord_main, LAYOUT_FRAGMENTCHORDMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_common_menu, LAYOUT_FRAGMENTCOMMONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_configtable, LAYOUT_FRAGMENTCONFIGTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_connection_detail, LAYOUT_FRAGMENTCONNECTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_connection_main, LAYOUT_FRAGMENTCONNECTIONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_connection_wizard, LAYOUT_FRAGMENTCONNECTIONWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_connection_wizard_frame, LAYOUT_FRAGMENTCONNECTIONWIZARDFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_demo_auto_start, LAYOUT_FRAGMENTDEMOAUTOSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_demo_main, LAYOUT_FRAGMENTDEMOMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_demo_main_phone, LAYOUT_FRAGMENTDEMOMAINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_demo_player, LAYOUT_FRAGMENTDEMOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_demo_setting, LAYOUT_FRAGMENTDEMOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_firm_change_log, LAYOUT_FRAGMENTFIRMCHANGELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_firm_eula, LAYOUT_FRAGMENTFIRMEULA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_firm_update, LAYOUT_FRAGMENTFIRMUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_firm_update_confirm, LAYOUT_FRAGMENTFIRMUPDATECONFIRM);
    // Code 24 also covers a landscape form; if the landscape file were dropped, this entry would
    // stay unchanged and only the extra tag test in the switch would go.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_firmware_update_presenter, LAYOUT_FRAGMENTFIRMWAREUPDATEPRESENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_humbergermenumaster, LAYOUT_FRAGMENTHUMBERGERMENUMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_humbergermenutable, LAYOUT_FRAGMENTHUMBERGERMENUTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_info_popup, LAYOUT_FRAGMENTINFOPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_information_popup, LAYOUT_FRAGMENTINFORMATIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_lyric, LAYOUT_FRAGMENTLYRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_master_eq_menu, LAYOUT_FRAGMENTMASTEREQMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_mastereq_save_load, LAYOUT_FRAGMENTMASTEREQSAVELOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_metronome, LAYOUT_FRAGMENTMETRONOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_metronome_beat_select_picker, LAYOUT_FRAGMENTMETRONOMEBEATSELECTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_mr_media_list, LAYOUT_FRAGMENTMRMEDIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_mr_media_list_tab_bar, LAYOUT_FRAGMENTMRMEDIALISTTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_other_access_point_dialog_content, LAYOUT_FRAGMENTOTHERACCESSPOINTDIALOGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_parameter_select, LAYOUT_FRAGMENTPARAMETERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_pdf_score_serial_checker, LAYOUT_FRAGMENTPDFSCORESERIALCHECKER);
    // With layoutId equal to R.layout.fragment_piano_main, get returns 40, and the case for code
    // 40 accepts either of its two tag forms.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_piano_main, LAYOUT_FRAGMENTPIANOMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_brightness, LAYOUT_FRAGMENTPIANOSETTINGBRIGHTNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_each_key_setting, LAYOUT_FRAGMENTPIANOSETTINGEACHKEYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_environment, LAYOUT_FRAGMENTPIANOSETTINGENVIRONMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_half_pedal_point, LAYOUT_FRAGMENTPIANOSETTINGHALFPEDALPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_lid_position, LAYOUT_FRAGMENTPIANOSETTINGLIDPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_master, LAYOUT_FRAGMENTPIANOSETTINGMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_master_tuning, LAYOUT_FRAGMENTPIANOSETTINGMASTERTUNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_slider, LAYOUT_FRAGMENTPIANOSETTINGSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_switch, LAYOUT_FRAGMENTPIANOSETTINGSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_touch_curve, LAYOUT_FRAGMENTPIANOSETTINGTOUCHCURVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_vrm, LAYOUT_FRAGMENTPIANOSETTINGVRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_recording_channel_picker, LAYOUT_FRAGMENTRECORDINGCHANNELPICKER);
    // Two consecutive two-form layouts, codes 53 and 54; each still needs just this one put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_recording_confirm_main, LAYOUT_FRAGMENTRECORDINGCONFIRMMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_recording_main, LAYOUT_FRAGMENTRECORDINGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_regist_info, LAYOUT_FRAGMENTREGISTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_regist_main, LAYOUT_FRAGMENTREGISTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_reverb_type_select, LAYOUT_FRAGMENTREVERBTYPESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_score, LAYOUT_FRAGMENTSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_section_change_timing_circle, LAYOUT_FRAGMENTSECTIONCHANGETIMINGCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_setting_detail, LAYOUT_FRAGMENTSETTINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_simple_pedal, LAYOUT_FRAGMENTSIMPLEPEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_song_analize_progress, LAYOUT_FRAGMENTSONGANALIZEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_song_main_detail, LAYOUT_FRAGMENTSONGMAINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_song_main_master, LAYOUT_FRAGMENTSONGMAINMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_song_main_pdf, LAYOUT_FRAGMENTSONGMAINPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_song_main_phone_base, LAYOUT_FRAGMENTSONGMAINPHONEBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_song_main_play_control, LAYOUT_FRAGMENTSONGMAINPLAYCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_song_main_play_setting, LAYOUT_FRAGMENTSONGMAINPLAYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_song_main_setting_part, LAYOUT_FRAGMENTSONGMAINSETTINGPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_song_main_setting_tempo, LAYOUT_FRAGMENTSONGMAINSETTINGTEMPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_song_main_setting_transpose, LAYOUT_FRAGMENTSONGMAINSETTINGTRANSPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_song_main_setting_volume, LAYOUT_FRAGMENTSONGMAINSETTINGVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_song_main_song_name, LAYOUT_FRAGMENTSONGMAINSONGNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_song_mixer, LAYOUT_FRAGMENTSONGMIXER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_song_score, LAYOUT_FRAGMENTSONGSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_song_select_detail, LAYOUT_FRAGMENTSONGSELECTDETAIL);
    // Code 77 has a landscape form; the switch tests its portrait tag first, which is harmless
    // because equals needs an exact match.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_song_select_master, LAYOUT_FRAGMENTSONGSELECTMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_song_select_player, LAYOUT_FRAGMENTSONGSELECTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_song_setting_audioedit, LAYOUT_FRAGMENTSONGSETTINGAUDIOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_song_setting_master, LAYOUT_FRAGMENTSONGSETTINGMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_song_setting_midi_edit_confirm, LAYOUT_FRAGMENTSONGSETTINGMIDIEDITCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_song_setting_midi_edit_detail, LAYOUT_FRAGMENTSONGSETTINGMIDIEDITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_song_setting_simple_chord_detail, LAYOUT_FRAGMENTSONGSETTINGSIMPLECHORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_sound_system, LAYOUT_FRAGMENTSOUNDSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_style_main_chord, LAYOUT_FRAGMENTSTYLEMAINCHORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_style_main_pad_detail, LAYOUT_FRAGMENTSTYLEMAINPADDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_style_main_pad_master, LAYOUT_FRAGMENTSTYLEMAINPADMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_style_main_part, LAYOUT_FRAGMENTSTYLEMAINPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_style_main_tempo, LAYOUT_FRAGMENTSTYLEMAINTEMPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_style_main_title, LAYOUT_FRAGMENTSTYLEMAINTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_style_main_volume, LAYOUT_FRAGMENTSTYLEMAINVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_style_mixer, LAYOUT_FRAGMENTSTYLEMIXER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_style_options, LAYOUT_FRAGMENTSTYLEOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_style_phone_master, LAYOUT_FRAGMENTSTYLEPHONEMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_style_section_control, LAYOUT_FRAGMENTSTYLESECTIONCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_style_select_detail, LAYOUT_FRAGMENTSTYLESELECTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_style_select_master, LAYOUT_FRAGMENTSTYLESELECTMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_style_select_master_split, LAYOUT_FRAGMENTSTYLESELECTMASTERSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_style_setting_master_table, LAYOUT_FRAGMENTSTYLESETTINGMASTERTABLE);
    // Last entry in the first fifty-code band above 50; code 100 is the final one resolved inline
    // by getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_uisearchbar, LAYOUT_FRAGMENTUISEARCHBAR);
    // First entry whose code, 101, is resolved through createSecondGroupBinding rather than the
    // first switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_uisearchcontroller, LAYOUT_FRAGMENTUISEARCHCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_user_song_dropbox_table, LAYOUT_FRAGMENTUSERSONGDROPBOXTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_user_song_import_export_popup, LAYOUT_FRAGMENTUSERSONGIMPORTEXPORTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_utility_keyboard_table, LAYOUT_FRAGMENTUTILITYKEYBOARDTABLE);
    // Code 105 is a second-group layout with two tag forms; both go through
    // createSecondGroupBinding's case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_utility_master_table, LAYOUT_FRAGMENTUTILITYMASTERTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_utility_master_tune, LAYOUT_FRAGMENTUTILITYMASTERTUNE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_utility_mastereq, LAYOUT_FRAGMENTUTILITYMASTEREQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_utility_mic, LAYOUT_FRAGMENTUTILITYMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_utility_pedal, LAYOUT_FRAGMENTUTILITYPEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_utility_pedal_function_setting, LAYOUT_FRAGMENTUTILITYPEDALFUNCTIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_utility_system, LAYOUT_FRAGMENTUTILITYSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_utility_transpose, LAYOUT_FRAGMENTUTILITYTRANSPOSE);
    // Codes 113, 116 and 117 are the second-group layouts with landscape forms, joined by 105
    // above; each gets a single entry here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_voice_main, LAYOUT_FRAGMENTVOICEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_voice_mixer, LAYOUT_FRAGMENTVOICEMIXER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_voice_select_detail, LAYOUT_FRAGMENTVOICESELECTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_voice_select_master, LAYOUT_FRAGMENTVOICESELECTMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.fragment_voice_setting_master_table, LAYOUT_FRAGMENTVOICESETTINGMASTERTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.layout_master_eq_plot_area, LAYOUT_LAYOUTMASTEREQPLOTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.layout_permission_denied, LAYOUT_LAYOUTPERMISSIONDENIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.layout_song_chord_copy_popup, LAYOUT_LAYOUTSONGCHORDCOPYPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.layout_song_chord_edit_picker, LAYOUT_LAYOUTSONGCHORDEDITPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.layout_song_chord_edit_popup, LAYOUT_LAYOUTSONGCHORDEDITPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.recording_channel_collection_view_cell, LAYOUT_RECORDINGCHANNELCOLLECTIONVIEWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.song_lyric_listview_cell, LAYOUT_SONGLYRICLISTVIEWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.tableviewcell_parameterselect, LAYOUT_TABLEVIEWCELLPARAMETERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.tableviewcell_quantizeparameterimageselect, LAYOUT_TABLEVIEWCELLQUANTIZEPARAMETERIMAGESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.view_all_clearable_edit_text, LAYOUT_VIEWALLCLEARABLEEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.view_arrange_variation, LAYOUT_VIEWARRANGEVARIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.view_balance_part, LAYOUT_VIEWBALANCEPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.view_demo_playback_control, LAYOUT_VIEWDEMOPLAYBACKCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.view_kjeq, LAYOUT_VIEWKJEQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.view_mastereq_band, LAYOUT_VIEWMASTEREQBAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.view_micinputlevel, LAYOUT_VIEWMICINPUTLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.view_mixer, LAYOUT_VIEWMIXER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.view_mixer_label, LAYOUT_VIEWMIXERLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.view_mixer_part, LAYOUT_VIEWMIXERPART);
    // Final put, for code 137; after this line the table holds 137 keys, matching its initial
    // capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.dalratix.smartpianist.R.layout.view_recording_part_channel, LAYOUT_VIEWRECORDINGPARTCHANNEL);
  }

  /**
   * Lists the mappers of modules this one builds on, so the data binding framework can consult
   * them alongside this mapper for layouts and ids this class does not hold.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its full package because its simple name is the same as this class's; a new
    // instance is created on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds a binding for a single root view. It resolves layoutId to a local code, then picks the
   * class by the view's exact tag string. Returns null for any layoutId missing from
   * INTERNAL_LAYOUT_ID_LOOKUP, throws RuntimeException when the view has no tag, and throws
   * IllegalArgumentException when the tag matches none of the layout's accepted forms. Each
   * successful call constructs a new binding around the given view; nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId = R.layout.fragment_help gives 25, while an R.layout value not put in the
    // static block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag read entirely and drop straight to the null at the end, so a
    // view without a tag only causes an error for known layouts.
    if(localizedLayoutId > 0) {
      // Read once and reused for every comparison in both switches, including the one inside
      // createSecondGroupBinding, which receives this same object.
      final Object tag = view.getTag();
      // Checked before any switch, so a known layout whose root view lost its tag fails here with
      // a plain message instead of reaching a case and reporting "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers codes 1 to 100. Every case in it ends in a return or a throw, so control leaves
      // this switch only for codes that have no case here, which are 101 to 137.
      switch(localizedLayoutId) {
        // The string literal sits on the left of equals, so a tag that is not a String (an
        // Integer, say) simply compares false and leads to the IllegalArgumentException below
        // rather than a ClassCastException.
        case  LAYOUT_ACTIONBARUSERSONGIMPORTEXPORTPOPUP: {
          if ("layout/actionbar_usersong_import_export_popup_0".equals(tag)) {
            return new ActionbarUsersongImportExportPopupBindingImpl(component, view);
          }
          // The message names the layout and echoes the tag it got, which shows when a view
          // inflated from one layout was passed with another layout's layoutId.
          throw new IllegalArgumentException("The tag for actionbar_usersong_import_export_popup is invalid. Received: " + tag);
        }
        // Example: a view whose tag is "layout/carousel_item_0" with layoutId
        // R.layout.carousel_item yields a CarouselItemBindingImpl; the same view passed with any
        // other known layoutId throws in that layout's case.
        case  LAYOUT_CAROUSELITEM: {
          if ("layout/carousel_item_0".equals(tag)) {
            return new CarouselItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carousel_item is invalid. Received: " + tag);
        }
        // Only the portrait form exists for this layout, so any tag beginning "layout-land/" is
        // rejected here.
        case  LAYOUT_COLLECTIONVIEWCELLMUSICSELECT: {
          if ("layout/collectionviewcell_music_select_0".equals(tag)) {
            return new CollectionviewcellMusicSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collectionviewcell_music_select is invalid. Received: " + tag);
        }
        // First two-form case: the landscape tag is tested before the portrait one, but the
        // strings differ, so the order decides nothing. A tag
        // "layout-land/fragment_analysis_settings_0" yields
        // FragmentAnalysisSettingsBindingLandImpl.
        case  LAYOUT_FRAGMENTANALYSISSETTINGS: {
          if ("layout-land/fragment_analysis_settings_0".equals(tag)) {
            return new FragmentAnalysisSettingsBindingLandImpl(component, view);
          }
          // Reached only when the landscape test failed; a portrait tag builds
          // FragmentAnalysisSettingsBindingImpl, and any third value falls through to the throw.
          if ("layout/fragment_analysis_settings_0".equals(tag)) {
            return new FragmentAnalysisSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_analysis_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARRANGEVARIATIONSELECT: {
          if ("layout/fragment_arrange_variation_select_0".equals(tag)) {
            return new FragmentArrangeVariationSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_arrange_variation_select is invalid. Received: " + tag);
        }
        // Same two-form pattern as code 4: "layout-land/fragment_balance_0" builds the Land class,
        // "layout/fragment_balance_0" builds the portrait class, anything else throws.
        case  LAYOUT_FRAGMENTBALANCE: {
          if ("layout-land/fragment_balance_0".equals(tag)) {
            return new FragmentBalanceBindingLandImpl(component, view);
          }
          if ("layout/fragment_balance_0".equals(tag)) {
            return new FragmentBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance is invalid. Received: " + tag);
        }
        // fragment_cell_config_table and fragment_configtable have separate codes, 7 and 10; a
        // view tagged for one and passed with the other's layoutId throws because the tags never
        // match.
        case  LAYOUT_FRAGMENTCELLCONFIGTABLE: {
          if ("layout/fragment_cell_config_table_0".equals(tag)) {
            return new FragmentCellConfigTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cell_config_table is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHORDMAIN: {
          if ("layout/fragment_chord_main_0".equals(tag)) {
            return new FragmentChordMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chord_main is invalid. Received: " + tag);
        }
        // Single-form layout; its only accepted tag is "layout/fragment_common_menu_0".
        case  LAYOUT_FRAGMENTCOMMONMENU: {
          if ("layout/fragment_common_menu_0".equals(tag)) {
            return new FragmentCommonMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_menu is invalid. Received: " + tag);
        }
        // Distinct from code 7 despite the similar name; the exact-match test keeps the two apart.
        case  LAYOUT_FRAGMENTCONFIGTABLE: {
          if ("layout/fragment_configtable_0".equals(tag)) {
            return new FragmentConfigtableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_configtable is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTIONDETAIL: {
          if ("layout/fragment_connection_detail_0".equals(tag)) {
            return new FragmentConnectionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connection_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTIONMAIN: {
          if ("layout/fragment_connection_main_0".equals(tag)) {
            return new FragmentConnectionMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connection_main is invalid. Received: " + tag);
        }
        // Codes 13 and 14 have tags that share a prefix, but equals compares whole strings, so
        // "layout/fragment_connection_wizard_frame_0" never satisfies this case.
        case  LAYOUT_FRAGMENTCONNECTIONWIZARD: {
          if ("layout/fragment_connection_wizard_0".equals(tag)) {
            return new FragmentConnectionWizardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connection_wizard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTIONWIZARDFRAME: {
          if ("layout/fragment_connection_wizard_frame_0".equals(tag)) {
            return new FragmentConnectionWizardFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connection_wizard_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEMOAUTOSTART: {
          if ("layout/fragment_demo_auto_start_0".equals(tag)) {
            return new FragmentDemoAutoStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_demo_auto_start is invalid. Received: " + tag);
        }
        // Codes 16 and 17 are separate layouts rather than a portrait and landscape pair; each has
        // its own binding class and single tag.
        case  LAYOUT_FRAGMENTDEMOMAIN: {
          if ("layout/fragment_demo_main_0".equals(tag)) {
            return new FragmentDemoMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_demo_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEMOMAINPHONE: {
          if ("layout/fragment_demo_main_phone_0".equals(tag)) {
            return new FragmentDemoMainPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_demo_main_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEMOPLAYER: {
          if ("layout/fragment_demo_player_0".equals(tag)) {
            return new FragmentDemoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_demo_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEMOSETTING: {
          if ("layout/fragment_demo_setting_0".equals(tag)) {
            return new FragmentDemoSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_demo_setting is invalid. Received: " + tag);
        }
        // First of four adjacent single-form layouts, codes 20 to 23, each checked against one
        // tag.
        case  LAYOUT_FRAGMENTFIRMCHANGELOG: {
          if ("layout/fragment_firm_change_log_0".equals(tag)) {
            return new FragmentFirmChangeLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_firm_change_log is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRMEULA: {
          if ("layout/fragment_firm_eula_0".equals(tag)) {
            return new FragmentFirmEulaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_firm_eula is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRMUPDATE: {
          if ("layout/fragment_firm_update_0".equals(tag)) {
            return new FragmentFirmUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_firm_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRMUPDATECONFIRM: {
          if ("layout/fragment_firm_update_confirm_0".equals(tag)) {
            return new FragmentFirmUpdateConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_firm_update_confirm is invalid. Received: " + tag);
        }
        // Two-form case; FragmentFirmwareUpdatePresenterBindingLandImpl is built for the
        // "layout-land/" tag and FragmentFirmwareUpdatePresenterBindingImpl for the "layout/" one.
        case  LAYOUT_FRAGMENTFIRMWAREUPDATEPRESENTER: {
          if ("layout-land/fragment_firmware_update_presenter_0".equals(tag)) {
            return new FragmentFirmwareUpdatePresenterBindingLandImpl(component, view);
          }
          if ("layout/fragment_firmware_update_presenter_0".equals(tag)) {
            return new FragmentFirmwareUpdatePresenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_firmware_update_presenter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELP: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHUMBERGERMENUMASTER: {
          if ("layout/fragment_humbergermenumaster_0".equals(tag)) {
            return new FragmentHumbergermenumasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_humbergermenumaster is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHUMBERGERMENUTABLE: {
          if ("layout/fragment_humbergermenutable_0".equals(tag)) {
            return new FragmentHumbergermenutableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_humbergermenutable is invalid. Received: " + tag);
        }
        // Codes 28 and 29 differ only by "rmation" in their tags; because matching is by full
        // string, neither tag is accepted by the other's case.
        case  LAYOUT_FRAGMENTINFOPOPUP: {
          if ("layout/fragment_info_popup_0".equals(tag)) {
            return new FragmentInfoPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFORMATIONPOPUP: {
          if ("layout/fragment_information_popup_0".equals(tag)) {
            return new FragmentInformationPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_information_popup is invalid. Received: " + tag);
        }
        // Single-form case; a mismatched tag throws and is never ignored, so no caller here gets
        // null for a known layout with a wrong tag.
        case  LAYOUT_FRAGMENTLYRIC: {
          if ("layout/fragment_lyric_0".equals(tag)) {
            return new FragmentLyricBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lyric is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMASTEREQMENU: {
          if ("layout/fragment_master_eq_menu_0".equals(tag)) {
            return new FragmentMasterEqMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_master_eq_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMASTEREQSAVELOAD: {
          if ("layout/fragment_mastereq_save_load_0".equals(tag)) {
            return new FragmentMastereqSaveLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mastereq_save_load is invalid. Received: " + tag);
        }
        // Code 33's tag is a prefix of code 34's; exact equality keeps the picker's view from
        // being bound as this layout.
        case  LAYOUT_FRAGMENTMETRONOME: {
          if ("layout/fragment_metronome_0".equals(tag)) {
            return new FragmentMetronomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_metronome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMETRONOMEBEATSELECTPICKER: {
          if ("layout/fragment_metronome_beat_select_picker_0".equals(tag)) {
            return new FragmentMetronomeBeatSelectPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_metronome_beat_select_picker is invalid. Received: " + tag);
        }
        // Codes 35 and 36 follow the same prefix relationship, with the tab bar's tag being the
        // longer string.
        case  LAYOUT_FRAGMENTMRMEDIALIST: {
          if ("layout/fragment_mr_media_list_0".equals(tag)) {
            return new FragmentMrMediaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mr_media_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMRMEDIALISTTABBAR: {
          if ("layout/fragment_mr_media_list_tab_bar_0".equals(tag)) {
            return new FragmentMrMediaListTabBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mr_media_list_tab_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERACCESSPOINTDIALOGCONTENT: {
          if ("layout/fragment_other_access_point_dialog_content_0".equals(tag)) {
            return new FragmentOtherAccessPointDialogContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_access_point_dialog_content is invalid. Received: " + tag);
        }
        // Not to be confused with code 125, a separate layout and binding class in the second
        // group.
        case  LAYOUT_FRAGMENTPARAMETERSELECT: {
          if ("layout/fragment_parameter_select_0".equals(tag)) {
            return new FragmentParameterSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parameter_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFSCORESERIALCHECKER: {
          if ("layout/fragment_pdf_score_serial_checker_0".equals(tag)) {
            return new FragmentPdfScoreSerialCheckerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_score_serial_checker is invalid. Received: " + tag);
        }
        // Two-form case that tests portrait first and landscape second; for tag
        // "layout-land/fragment_piano_main_0" the first test fails and the second builds
        // FragmentPianoMainBindingLandImpl.
        case  LAYOUT_FRAGMENTPIANOMAIN: {
          if ("layout/fragment_piano_main_0".equals(tag)) {
            return new FragmentPianoMainBindingImpl(component, view);
          }
          if ("layout-land/fragment_piano_main_0".equals(tag)) {
            return new FragmentPianoMainBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_piano_main is invalid. Received: " + tag);
        }
        // Start of the run of settings layouts, codes 41 to 51; only code 46 among them has a
        // landscape form.
        case  LAYOUT_FRAGMENTPIANOSETTINGBRIGHTNESS: {
          if ("layout/fragment_piano_setting_brightness_0".equals(tag)) {
            return new FragmentPianoSettingBrightnessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_piano_setting_brightness is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPIANOSETTINGEACHKEYSETTING: {
          if ("layout/fragment_piano_setting_each_key_setting_0".equals(tag)) {
            return new FragmentPianoSettingEachKeySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_piano_setting_each_key_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPIANOSETTINGENVIRONMENT: {
          if ("layout/fragment_piano_setting_environment_0".equals(tag)) {
            return new FragmentPianoSettingEnvironmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_piano_setting_environment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPIANOSETTINGHALFPEDALPOINT: {
          if ("layout/fragment_piano_setting_half_pedal_point_0".equals(tag)) {
            return new FragmentPianoSettingHalfPedalPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_piano_setting_half_pedal_point is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPIANOSETTINGLIDPOSITION: {
          if ("layout/fragment_piano_setting_lid_position_0".equals(tag)) {
            return new FragmentPianoSettingLidPositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_piano_setting_lid_position is invalid. Received: " + tag);
        }
        // The one landscape-capable layout in the 41 to 51 run; its Land class is chosen when the
        // tag begins "layout-land/".
        case  LAYOUT_FRAGMENTPIANOSETTINGMASTER: {
          if ("layout-land/fragment_piano_setting_master_0".equals(tag)) {
            return new FragmentPianoSettingMasterBindingLandImpl(component, view);
          }
          if ("layout/fragment_piano_setting_master_0".equals(tag)) {
            return new FragmentPianoSettingMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_piano_setting_master is invalid. Received: " + tag);
        }
        // Single-form, even though code 46 directly before it has two forms; the landscape tag for
        // this layout would be rejected.
        case  LAYOUT_FRAGMENTPIANOSETTINGMASTERTUNING: {
          if ("layout/fragment_piano_setting_master_tuning_0".equals(tag)) {
            return new FragmentPianoSettingMasterTuningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_piano_setting_master_tuning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPIANOSETTINGSLIDER: {
          if ("layout/fragment_piano_setting_slider_0".equals(tag)) {
            return new FragmentPianoSettingSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_piano_setting_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPIANOSETTINGSWITCH: {
          if ("layout/fragment_piano_setting_switch_0".equals(tag)) {
            return new FragmentPianoSettingSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_piano_setting_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPIANOSETTINGTOUCHCURVE: {
          if ("layout/fragment_piano_setting_touch_curve_0".equals(tag)) {
            return new FragmentPianoSettingTouchCurveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_piano_setting_touch_curve is invalid. Received: " + tag);
        }
        // Last of the settings run; its tag is checked like every other single-form case.
        case  LAYOUT_FRAGMENTPIANOSETTINGVRM: {
          if ("layout/fragment_piano_setting_vrm_0".equals(tag)) {
            return new FragmentPianoSettingVrmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_piano_setting_vrm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDINGCHANNELPICKER: {
          if ("layout/fragment_recording_channel_picker_0".equals(tag)) {
            return new FragmentRecordingChannelPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recording_channel_picker is invalid. Received: " + tag);
        }
        // Two-form case, immediately followed by another at code 54; both test landscape first.
        case  LAYOUT_FRAGMENTRECORDINGCONFIRMMAIN: {
          if ("layout-land/fragment_recording_confirm_main_0".equals(tag)) {
            return new FragmentRecordingConfirmMainBindingLandImpl(component, view);
          }
          if ("layout/fragment_recording_confirm_main_0".equals(tag)) {
            return new FragmentRecordingConfirmMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recording_confirm_main is invalid. Received: " + tag);
        }
        // For tag "layout/fragment_recording_main_0" the landscape test fails and
        // FragmentRecordingMainBindingImpl is built; a view tagged for code 53 throws here.
        case  LAYOUT_FRAGMENTRECORDINGMAIN: {
          if ("layout-land/fragment_recording_main_0".equals(tag)) {
            return new FragmentRecordingMainBindingLandImpl(component, view);
          }
          if ("layout/fragment_recording_main_0".equals(tag)) {
            return new FragmentRecordingMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recording_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTINFO: {
          if ("layout/fragment_regist_info_0".equals(tag)) {
            return new FragmentRegistInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_regist_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTMAIN: {
          if ("layout/fragment_regist_main_0".equals(tag)) {
            return new FragmentRegistMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_regist_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREVERBTYPESELECT: {
          if ("layout/fragment_reverb_type_select_0".equals(tag)) {
            return new FragmentReverbTypeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reverb_type_select is invalid. Received: " + tag);
        }
        // Codes 58 and 75 are separate layouts whose tags both end in "score_0"; full-string
        // matching keeps them apart.
        case  LAYOUT_FRAGMENTSCORE: {
          if ("layout/fragment_score_0".equals(tag)) {
            return new FragmentScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_score is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECTIONCHANGETIMINGCIRCLE: {
          if ("layout/fragment_section_change_timing_circle_0".equals(tag)) {
            return new FragmentSectionChangeTimingCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_section_change_timing_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGDETAIL: {
          if ("layout/fragment_setting_detail_0".equals(tag)) {
            return new FragmentSettingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIMPLEPEDAL: {
          if ("layout/fragment_simple_pedal_0".equals(tag)) {
            return new FragmentSimplePedalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_pedal is invalid. Received: " + tag);
        }
        // The layout name spelling here has to match the tag string exactly, since the literal is
        // compared character for character.
        case  LAYOUT_FRAGMENTSONGANALIZEPROGRESS: {
          if ("layout/fragment_song_analize_progress_0".equals(tag)) {
            return new FragmentSongAnalizeProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_analize_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONGMAINDETAIL: {
          if ("layout/fragment_song_main_detail_0".equals(tag)) {
            return new FragmentSongMainDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_main_detail is invalid. Received: " + tag);
        }
        // First of the song main layouts, codes 63 to 73; codes 67 and 68 have landscape forms.
        case  LAYOUT_FRAGMENTSONGMAINMASTER: {
          if ("layout/fragment_song_main_master_0".equals(tag)) {
            return new FragmentSongMainMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_main_master is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONGMAINPDF: {
          if ("layout/fragment_song_main_pdf_0".equals(tag)) {
            return new FragmentSongMainPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_main_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONGMAINPHONEBASE: {
          if ("layout/fragment_song_main_phone_base_0".equals(tag)) {
            return new FragmentSongMainPhoneBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_main_phone_base is invalid. Received: " + tag);
        }
        // Two-form case; "layout-land/fragment_song_main_play_control_0" builds
        // FragmentSongMainPlayControlBindingLandImpl.
        case  LAYOUT_FRAGMENTSONGMAINPLAYCONTROL: {
          if ("layout-land/fragment_song_main_play_control_0".equals(tag)) {
            return new FragmentSongMainPlayControlBindingLandImpl(component, view);
          }
          if ("layout/fragment_song_main_play_control_0".equals(tag)) {
            return new FragmentSongMainPlayControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_main_play_control is invalid. Received: " + tag);
        }
        // Second consecutive two-form case; each tag maps to exactly one of its two classes, so
        // the order of these two ifs does not matter.
        case  LAYOUT_FRAGMENTSONGMAINPLAYSETTING: {
          if ("layout-land/fragment_song_main_play_setting_0".equals(tag)) {
            return new FragmentSongMainPlaySettingBindingLandImpl(component, view);
          }
          if ("layout/fragment_song_main_play_setting_0".equals(tag)) {
            return new FragmentSongMainPlaySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_main_play_setting is invalid. Received: " + tag);
        }
        // Codes 69 to 72 are single-form layouts and throw on a landscape tag.
        case  LAYOUT_FRAGMENTSONGMAINSETTINGPART: {
          if ("layout/fragment_song_main_setting_part_0".equals(tag)) {
            return new FragmentSongMainSettingPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_main_setting_part is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONGMAINSETTINGTEMPO: {
          if ("layout/fragment_song_main_setting_tempo_0".equals(tag)) {
            return new FragmentSongMainSettingTempoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_main_setting_tempo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONGMAINSETTINGTRANSPOSE: {
          if ("layout/fragment_song_main_setting_transpose_0".equals(tag)) {
            return new FragmentSongMainSettingTransposeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_main_setting_transpose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONGMAINSETTINGVOLUME: {
          if ("layout/fragment_song_main_setting_volume_0".equals(tag)) {
            return new FragmentSongMainSettingVolumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_main_setting_volume is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONGMAINSONGNAME: {
          if ("layout/fragment_song_main_song_name_0".equals(tag)) {
            return new FragmentSongMainSongNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_main_song_name is invalid. Received: " + tag);
        }
        // Codes 74, 92 and 114 are separate mixer layouts with separate binding classes; each code
        // accepts only its own tag.
        case  LAYOUT_FRAGMENTSONGMIXER: {
          if ("layout/fragment_song_mixer_0".equals(tag)) {
            return new FragmentSongMixerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_mixer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONGSCORE: {
          if ("layout/fragment_song_score_0".equals(tag)) {
            return new FragmentSongScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_score is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONGSELECTDETAIL: {
          if ("layout/fragment_song_select_detail_0".equals(tag)) {
            return new FragmentSongSelectDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_select_detail is invalid. Received: " + tag);
        }
        // Two-form case tested portrait first; "layout-land/fragment_song_select_master_0" reaches
        // the second test and builds the Land class.
        case  LAYOUT_FRAGMENTSONGSELECTMASTER: {
          if ("layout/fragment_song_select_master_0".equals(tag)) {
            return new FragmentSongSelectMasterBindingImpl(component, view);
          }
          if ("layout-land/fragment_song_select_master_0".equals(tag)) {
            return new FragmentSongSelectMasterBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_select_master is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONGSELECTPLAYER: {
          if ("layout/fragment_song_select_player_0".equals(tag)) {
            return new FragmentSongSelectPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_select_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONGSETTINGAUDIOEDIT: {
          if ("layout/fragment_song_setting_audioedit_0".equals(tag)) {
            return new FragmentSongSettingAudioeditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_setting_audioedit is invalid. Received: " + tag);
        }
        // Two-form case; codes 80, 81 and 82 in a row all carry landscape forms.
        case  LAYOUT_FRAGMENTSONGSETTINGMASTER: {
          if ("layout-land/fragment_song_setting_master_0".equals(tag)) {
            return new FragmentSongSettingMasterBindingLandImpl(component, view);
          }
          if ("layout/fragment_song_setting_master_0".equals(tag)) {
            return new FragmentSongSettingMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_setting_master is invalid. Received: " + tag);
        }
        // Landscape tested first here and portrait first in the next case; either order works
        // since at most one test can succeed.
        case  LAYOUT_FRAGMENTSONGSETTINGMIDIEDITCONFIRM: {
          if ("layout-land/fragment_song_setting_midi_edit_confirm_0".equals(tag)) {
            return new FragmentSongSettingMidiEditConfirmBindingLandImpl(component, view);
          }
          if ("layout/fragment_song_setting_midi_edit_confirm_0".equals(tag)) {
            return new FragmentSongSettingMidiEditConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_setting_midi_edit_confirm is invalid. Received: " + tag);
        }
        // For tag "layout/fragment_song_setting_midi_edit_detail_0" the first test succeeds and
        // FragmentSongSettingMidiEditDetailBindingImpl is returned without checking the landscape
        // form.
        case  LAYOUT_FRAGMENTSONGSETTINGMIDIEDITDETAIL: {
          if ("layout/fragment_song_setting_midi_edit_detail_0".equals(tag)) {
            return new FragmentSongSettingMidiEditDetailBindingImpl(component, view);
          }
          if ("layout-land/fragment_song_setting_midi_edit_detail_0".equals(tag)) {
            return new FragmentSongSettingMidiEditDetailBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_setting_midi_edit_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONGSETTINGSIMPLECHORDDETAIL: {
          if ("layout/fragment_song_setting_simple_chord_detail_0".equals(tag)) {
            return new FragmentSongSettingSimpleChordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_setting_simple_chord_detail is invalid. Received: " + tag);
        }
        // Single-form case standing between the song and the style layouts.
        case  LAYOUT_FRAGMENTSOUNDSYSTEM: {
          if ("layout/fragment_sound_system_0".equals(tag)) {
            return new FragmentSoundSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sound_system is invalid. Received: " + tag);
        }
        // First of the style layouts, codes 85 to 99; codes 95 and 99 have landscape forms.
        case  LAYOUT_FRAGMENTSTYLEMAINCHORD: {
          if ("layout/fragment_style_main_chord_0".equals(tag)) {
            return new FragmentStyleMainChordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_style_main_chord is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTYLEMAINPADDETAIL: {
          if ("layout/fragment_style_main_pad_detail_0".equals(tag)) {
            return new FragmentStyleMainPadDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_style_main_pad_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTYLEMAINPADMASTER: {
          if ("layout/fragment_style_main_pad_master_0".equals(tag)) {
            return new FragmentStyleMainPadMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_style_main_pad_master is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTYLEMAINPART: {
          if ("layout/fragment_style_main_part_0".equals(tag)) {
            return new FragmentStyleMainPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_style_main_part is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTYLEMAINTEMPO: {
          if ("layout/fragment_style_main_tempo_0".equals(tag)) {
            return new FragmentStyleMainTempoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_style_main_tempo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTYLEMAINTITLE: {
          if ("layout/fragment_style_main_title_0".equals(tag)) {
            return new FragmentStyleMainTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_style_main_title is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTYLEMAINVOLUME: {
          if ("layout/fragment_style_main_volume_0".equals(tag)) {
            return new FragmentStyleMainVolumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_style_main_volume is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTYLEMIXER: {
          if ("layout/fragment_style_mixer_0".equals(tag)) {
            return new FragmentStyleMixerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_style_mixer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTYLEOPTIONS: {
          if ("layout/fragment_style_options_0".equals(tag)) {
            return new FragmentStyleOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_style_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTYLEPHONEMASTER: {
          if ("layout/fragment_style_phone_master_0".equals(tag)) {
            return new FragmentStylePhoneMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_style_phone_master is invalid. Received: " + tag);
        }
        // Two-form case tested portrait first; a view from the landscape resource builds
        // FragmentStyleSectionControlBindingLandImpl.
        case  LAYOUT_FRAGMENTSTYLESECTIONCONTROL: {
          if ("layout/fragment_style_section_control_0".equals(tag)) {
            return new FragmentStyleSectionControlBindingImpl(component, view);
          }
          if ("layout-land/fragment_style_section_control_0".equals(tag)) {
            return new FragmentStyleSectionControlBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_style_section_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTYLESELECTDETAIL: {
          if ("layout/fragment_style_select_detail_0".equals(tag)) {
            return new FragmentStyleSelectDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_style_select_detail is invalid. Received: " + tag);
        }
        // Codes 97 and 98 have tags where one is a prefix of the other; exact matching is what
        // prevents cross-binding.
        case  LAYOUT_FRAGMENTSTYLESELECTMASTER: {
          if ("layout/fragment_style_select_master_0".equals(tag)) {
            return new FragmentStyleSelectMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_style_select_master is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTYLESELECTMASTERSPLIT: {
          if ("layout/fragment_style_select_master_split_0".equals(tag)) {
            return new FragmentStyleSelectMasterSplitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_style_select_master_split is invalid. Received: " + tag);
        }
        // The last two-form case in this switch; further landscape layouts are handled in
        // createSecondGroupBinding.
        case  LAYOUT_FRAGMENTSTYLESETTINGMASTERTABLE: {
          if ("layout-land/fragment_style_setting_master_table_0".equals(tag)) {
            return new FragmentStyleSettingMasterTableBindingLandImpl(component, view);
          }
          if ("layout/fragment_style_setting_master_table_0".equals(tag)) {
            return new FragmentStyleSettingMasterTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_style_setting_master_table is invalid. Received: " + tag);
        }
        // Code 100, the final case of this switch; after it, only codes 101 and above can still be
        // unmatched.
        case  LAYOUT_FRAGMENTUISEARCHBAR: {
          if ("layout/fragment_uisearchbar_0".equals(tag)) {
            return new FragmentUisearchbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_uisearchbar is invalid. Received: " + tag);
        }
      }
      // layouts come in groups of fifty; those above 100 are bound separately
      switch((localizedLayoutId - 1) / 50) {
        // For code 113, (113 - 1) / 50 = 2, so the call goes to createSecondGroupBinding with the
        // tag already known to be non-null. No branch exists for groups 0 or 1 because their codes
        // were settled by the switch above.
        case 2: {
          // The helper's result is returned unchanged, so its own null for an unmatched code
          // becomes getDataBinder's result.
          return createSecondGroupBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when layoutId is unknown, or when a positive code has no case in either switch;
    // codes 1 to 137 as listed never get here.
    return null;
  }

  /**
   * Overload for layouts bound from several root views. It returns null for a null or empty array.
   * For a known layoutId it requires views[0] to carry a tag and throws RuntimeException
   * otherwise; since no layout has a case for this overload, a tagged first view also ends in
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; an unknown layoutId yields 0 and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; tags on the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a root view's tag string into its R.layout value through
   * InnerLayoutIdLookup. Both tag forms of a two-form layout give the same value, so
   * "layout-land/fragment_balance_0" and "layout/fragment_balance_0" both return
   * R.layout.fragment_balance. Returns 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null short-circuits to 0; the map holds no null key, so a lookup would also end in 0, only
    // by way of the unboxing guard below.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives a null Integer, and unboxing it directly would throw
    // NullPointerException; the next line turns that null into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns an integer id into a name through InnerBrLookup. SparseArray.get returns null for an id
   * it does not hold, so ids outside 0 to 125 give null and callers must allow for it.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No fallback value is supplied, unlike getLayoutId, which maps a miss to 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Resolves codes 101 to 137, reached from getDataBinder when (code - 1) / 50 equals 2. It
   * expects a non-null tag, which getDataBinder has checked; if called directly with null, every
   * equals test is false and the matching case throws IllegalArgumentException reporting
   * "Received: null". A code without a case here returns null.
   */
  public final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Follows the same rule as getDataBinder's first switch: every case returns or throws, so only
    // an unlisted code reaches the final return.
    switch(localizedLayoutId) {
      // Code 101; its tag shares the "fragment_ui" prefix with code 100's, but only an exact match
      // builds FragmentUisearchcontrollerBindingImpl.
      case  LAYOUT_FRAGMENTUISEARCHCONTROLLER: {
        if ("layout/fragment_uisearchcontroller_0".equals(tag)) {
          return new FragmentUisearchcontrollerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_uisearchcontroller is invalid. Received: " + tag);
      }
      // Code 102, single-form; a landscape tag or another layout's tag throws.
      case  LAYOUT_FRAGMENTUSERSONGDROPBOXTABLE: {
        if ("layout/fragment_user_song_dropbox_table_0".equals(tag)) {
          return new FragmentUserSongDropboxTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_song_dropbox_table is invalid. Received: " + tag);
      }
      // A different layout from code 1, whose name also ends in import_export_popup; each code
      // accepts only its own tag, so the two binding classes are never swapped.
      case  LAYOUT_FRAGMENTUSERSONGIMPORTEXPORTPOPUP: {
        if ("layout/fragment_user_song_import_export_popup_0".equals(tag)) {
          return new FragmentUserSongImportExportPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_song_import_export_popup is invalid. Received: " + tag);
      }
      // First of the utility layouts, codes 104 to 112; only code 105 among them has a landscape
      // form.
      case  LAYOUT_FRAGMENTUTILITYKEYBOARDTABLE: {
        if ("layout/fragment_utility_keyboard_table_0".equals(tag)) {
          return new FragmentUtilityKeyboardTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_utility_keyboard_table is invalid. Received: " + tag);
      }
      // Two-form case tested portrait first; tag "layout-land/fragment_utility_master_table_0"
      // fails the first test and builds FragmentUtilityMasterTableBindingLandImpl.
      case  LAYOUT_FRAGMENTUTILITYMASTERTABLE: {
        if ("layout/fragment_utility_master_table_0".equals(tag)) {
          return new FragmentUtilityMasterTableBindingImpl(component, view);
        }
        if ("layout-land/fragment_utility_master_table_0".equals(tag)) {
          return new FragmentUtilityMasterTableBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_utility_master_table is invalid. Received: " + tag);
      }
      // Codes 106 and 107 have similar names, fragment_utility_master_tune and
      // fragment_utility_mastereq, but distinct tags and classes.
      case  LAYOUT_FRAGMENTUTILITYMASTERTUNE: {
        if ("layout/fragment_utility_master_tune_0".equals(tag)) {
          return new FragmentUtilityMasterTuneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_utility_master_tune is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUTILITYMASTEREQ: {
        if ("layout/fragment_utility_mastereq_0".equals(tag)) {
          return new FragmentUtilityMastereqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_utility_mastereq is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUTILITYMIC: {
        if ("layout/fragment_utility_mic_0".equals(tag)) {
          return new FragmentUtilityMicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_utility_mic is invalid. Received: " + tag);
      }
      // Code 109's tag is a prefix of code 110's; the full-string test keeps the pedal function
      // setting view from binding here.
      case  LAYOUT_FRAGMENTUTILITYPEDAL: {
        if ("layout/fragment_utility_pedal_0".equals(tag)) {
          return new FragmentUtilityPedalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_utility_pedal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUTILITYPEDALFUNCTIONSETTING: {
        if ("layout/fragment_utility_pedal_function_setting_0".equals(tag)) {
          return new FragmentUtilityPedalFunctionSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_utility_pedal_function_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUTILITYSYSTEM: {
        if ("layout/fragment_utility_system_0".equals(tag)) {
          return new FragmentUtilitySystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_utility_system is invalid. Received: " + tag);
      }
      // Last utility layout before the voice layouts start at code 113.
      case  LAYOUT_FRAGMENTUTILITYTRANSPOSE: {
        if ("layout/fragment_utility_transpose_0".equals(tag)) {
          return new FragmentUtilityTransposeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_utility_transpose is invalid. Received: " + tag);
      }
      // Two-form case tested landscape first; with tag "layout/fragment_voice_main_0" the first
      // test fails and FragmentVoiceMainBindingImpl is built.
      case  LAYOUT_FRAGMENTVOICEMAIN: {
        if ("layout-land/fragment_voice_main_0".equals(tag)) {
          return new FragmentVoiceMainBindingLandImpl(component, view);
        }
        if ("layout/fragment_voice_main_0".equals(tag)) {
          return new FragmentVoiceMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voice_main is invalid. Received: " + tag);
      }
      // Single-form voice layout between two two-form ones; a landscape tag throws here.
      case  LAYOUT_FRAGMENTVOICEMIXER: {
        if ("layout/fragment_voice_mixer_0".equals(tag)) {
          return new FragmentVoiceMixerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voice_mixer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOICESELECTDETAIL: {
        if ("layout/fragment_voice_select_detail_0".equals(tag)) {
          return new FragmentVoiceSelectDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voice_select_detail is invalid. Received: " + tag);
      }
      // Two-form case; each of its tags leads to exactly one class, whatever the test order.
      case  LAYOUT_FRAGMENTVOICESELECTMASTER: {
        if ("layout-land/fragment_voice_select_master_0".equals(tag)) {
          return new FragmentVoiceSelectMasterBindingLandImpl(component, view);
        }
        if ("layout/fragment_voice_select_master_0".equals(tag)) {
          return new FragmentVoiceSelectMasterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voice_select_master is invalid. Received: " + tag);
      }
      // The last two-form layout in this mapper; after it, codes 118 to 137 each accept just one
      // tag.
      case  LAYOUT_FRAGMENTVOICESETTINGMASTERTABLE: {
        if ("layout-land/fragment_voice_setting_master_table_0".equals(tag)) {
          return new FragmentVoiceSettingMasterTableBindingLandImpl(component, view);
        }
        if ("layout/fragment_voice_setting_master_table_0".equals(tag)) {
          return new FragmentVoiceSettingMasterTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voice_setting_master_table is invalid. Received: " + tag);
      }
      // First of five layouts named layout_*, codes 118 to 122; like the rest, each is bound only
      // from its own "layout/" tag.
      case  LAYOUT_LAYOUTMASTEREQPLOTAREA: {
        if ("layout/layout_master_eq_plot_area_0".equals(tag)) {
          return new LayoutMasterEqPlotAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_master_eq_plot_area is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPERMISSIONDENIED: {
        if ("layout/layout_permission_denied_0".equals(tag)) {
          return new LayoutPermissionDeniedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_permission_denied is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSONGCHORDCOPYPOPUP: {
        if ("layout/layout_song_chord_copy_popup_0".equals(tag)) {
          return new LayoutSongChordCopyPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_song_chord_copy_popup is invalid. Received: " + tag);
      }
      // Codes 121 and 122 differ only in picker versus popup; separate codes and separate tags
      // keep them distinct.
      case  LAYOUT_LAYOUTSONGCHORDEDITPICKER: {
        if ("layout/layout_song_chord_edit_picker_0".equals(tag)) {
          return new LayoutSongChordEditPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_song_chord_edit_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSONGCHORDEDITPOPUP: {
        if ("layout/layout_song_chord_edit_popup_0".equals(tag)) {
          return new LayoutSongChordEditPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_song_chord_edit_popup is invalid. Received: " + tag);
      }
      // Start of the cell layouts, codes 123 to 126; each is matched by one tag.
      case  LAYOUT_RECORDINGCHANNELCOLLECTIONVIEWCELL: {
        if ("layout/recording_channel_collection_view_cell_0".equals(tag)) {
          return new RecordingChannelCollectionViewCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recording_channel_collection_view_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_SONGLYRICLISTVIEWCELL: {
        if ("layout/song_lyric_listview_cell_0".equals(tag)) {
          return new SongLyricListviewCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for song_lyric_listview_cell is invalid. Received: " + tag);
      }
      // Code 125 is separate from code 38; its tag "layout/tableviewcell_parameterselect_0" is
      // accepted only here.
      case  LAYOUT_TABLEVIEWCELLPARAMETERSELECT: {
        if ("layout/tableviewcell_parameterselect_0".equals(tag)) {
          return new TableviewcellParameterselectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tableviewcell_parameterselect is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEVIEWCELLQUANTIZEPARAMETERIMAGESELECT: {
        if ("layout/tableviewcell_quantizeparameterimageselect_0".equals(tag)) {
          return new TableviewcellQuantizeparameterimageselectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tableviewcell_quantizeparameterimageselect is invalid. Received: " + tag);
      }
      // First of the view_* layouts, codes 127 to 137, all single-form.
      case  LAYOUT_VIEWALLCLEARABLEEDITTEXT: {
        if ("layout/view_all_clearable_edit_text_0".equals(tag)) {
          return new ViewAllClearableEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_all_clearable_edit_text is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWARRANGEVARIATION: {
        if ("layout/view_arrange_variation_0".equals(tag)) {
          return new ViewArrangeVariationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_arrange_variation is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBALANCEPART: {
        if ("layout/view_balance_part_0".equals(tag)) {
          return new ViewBalancePartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_balance_part is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDEMOPLAYBACKCONTROL: {
        if ("layout/view_demo_playback_control_0".equals(tag)) {
          return new ViewDemoPlaybackControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_demo_playback_control is invalid. Received: " + tag);
      }
      // Odd name used as it stands; the case behaves like every other single-form case.
      case  LAYOUT_VIEWKJEQ: {
        if ("layout/view_kjeq_0".equals(tag)) {
          return new ViewKjeqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_kjeq is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMASTEREQBAND: {
        if ("layout/view_mastereq_band_0".equals(tag)) {
          return new ViewMastereqBandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mastereq_band is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMICINPUTLEVEL: {
        if ("layout/view_micinputlevel_0".equals(tag)) {
          return new ViewMicinputlevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_micinputlevel is invalid. Received: " + tag);
      }
      // Codes 134, 135 and 136 share the view_mixer prefix; code 134's tag is a prefix of the
      // other two, and exact matching keeps each view on its own class.
      case  LAYOUT_VIEWMIXER: {
        if ("layout/view_mixer_0".equals(tag)) {
          return new ViewMixerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mixer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMIXERLABEL: {
        if ("layout/view_mixer_label_0".equals(tag)) {
          return new ViewMixerLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mixer_label is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMIXERPART: {
        if ("layout/view_mixer_part_0".equals(tag)) {
          return new ViewMixerPartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mixer_part is invalid. Received: " + tag);
      }
      // Code 137, the highest; a larger code would be routed to group 3 by getDataBinder and never
      // reach this switch.
      case  LAYOUT_VIEWRECORDINGPARTCHANNEL: {
        if ("layout/view_recording_part_channel_0".equals(tag)) {
          return new ViewRecordingPartChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recording_part_channel is invalid. Received: " + tag);
      }
    }
    // Reached only for a code in group 2's range that has no case, such as 138 to 150.
    return null;
  }

  /**
   * Static table from small integer ids to names, read only by convertBrIdToString. Ids run from 0
   * to 125 without gaps, hence the capacity of 126. These ids are unrelated to the layout codes
   * above: layout code 1 is actionbar_usersong_import_export_popup, while id 1 here is
   * "PDFScoreSerialChecker", so the two numberings must not be mixed.
   */
  public static class InnerBrLookup {
    /**
     * SparseArray keeps keys sorted and searches them by binary search, so lookups stay cheap
     * across the 126 entries.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(126);

    static {
      // Id 0 maps to "_all", so convertBrIdToString(0) returns that string rather than null; it is
      // the only name here starting with an underscore.
      sKeys.put(0, "_all");
      // After id 0 the names run in ASCII order, so the two names starting with an uppercase
      // letter take ids 1 and 2, ahead of every lowercase name.
      sKeys.put(1, "PDFScoreSerialChecker");
      sKeys.put(2, "PermissionDenied");
      sKeys.put(3, "allClearableEditText");
      sKeys.put(4, "analysisSettings");
      sKeys.put(5, "arrangeVariation");
      sKeys.put(6, "arrangeVariationSelect");
      sKeys.put(7, "balanceFragment");
      sKeys.put(8, "balanceItem");
      sKeys.put(9, "cellConfigTable");
      sKeys.put(10, "chordEditPicker");
      sKeys.put(11, "chordMain");
      sKeys.put(12, "commonMenuFragment");
      sKeys.put(13, "configTableFragment");
      sKeys.put(14, "connectionDetail");
      sKeys.put(15, "connectionMain");
      sKeys.put(16, "connectionWizardFrame");
      sKeys.put(17, "connectionWizardNormal");
      sKeys.put(18, "demoAutoStart");
      sKeys.put(19, "demoMain");
      sKeys.put(20, "demoMainPhone");
      sKeys.put(21, "demoMainPlaybackControl");
      sKeys.put(22, "demoPlayer");
      sKeys.put(23, "demoSetting");
      sKeys.put(24, "helpFragment");
      sKeys.put(25, "humbergerMenuMasterFragment");
      sKeys.put(26, "humbergerMenuTableFragment");
      sKeys.put(27, "infoPopup");
      sKeys.put(28, "informationPopup");
      sKeys.put(29, "kjeq");
      sKeys.put(30, "lyric");
      // ASCII order puts uppercase before lowercase, so "masterEQBand" and "masterEQPlotArea"
      // precede "masterEqMenu".
      sKeys.put(31, "masterEQBand");
      sKeys.put(32, "masterEQPlotArea");
      sKeys.put(33, "masterEqMenu");
      sKeys.put(34, "masterEqSaveLoad");
      sKeys.put(35, "metronome");
      sKeys.put(36, "metronomeBeatSelectPicker");
      sKeys.put(37, "micInputLevel");
      sKeys.put(38, "mixerLabelView");
      sKeys.put(39, "mixerPartView");
      sKeys.put(40, "mixerView");
      sKeys.put(41, "mrMediaList");
      sKeys.put(42, "mrMediaListTabBar");
      sKeys.put(43, "musicSelectCollectionViewCell");
      sKeys.put(44, "otherAccessPointDialogContent");
      sKeys.put(45, "parameterSelectCell");
      sKeys.put(46, "parameterSelectFragment");
      sKeys.put(47, "pianoMain");
      sKeys.put(48, "pianoSettingBrightness");
      sKeys.put(49, "pianoSettingEachKeySetting");
      sKeys.put(50, "pianoSettingEnvironment");
      sKeys.put(51, "pianoSettingHalfPedalPoint");
      sKeys.put(52, "pianoSettingLidPosition");
      sKeys.put(53, "pianoSettingMaster");
      sKeys.put(54, "pianoSettingMasterTuning");
      sKeys.put(55, "pianoSettingSlider");
      sKeys.put(56, "pianoSettingSwitch");
      sKeys.put(57, "pianoSettingTouchCurve");
      sKeys.put(58, "pianoSettingVrm");
      sKeys.put(59, "quantizeParameterSelectIconCell");
      sKeys.put(60, "recordingChannelPicker");
      sKeys.put(61, "recordingConfirmMain");
      sKeys.put(62, "recordingMain");
      sKeys.put(63, "registMain");
      sKeys.put(64, "reverbTypeSelectPicker");
      sKeys.put(65, "scoreFragment");
      sKeys.put(66, "sectionChangeTimingCircle");
      sKeys.put(67, "settingDetail");
      sKeys.put(68, "simplePedal");
      sKeys.put(69, "songAnalizeProgress");
      sKeys.put(70, "songLyricListViewCell");
      sKeys.put(71, "songMainDetail");
      sKeys.put(72, "songMainMaster");
      sKeys.put(73, "songMainPDF");
      sKeys.put(74, "songMainPhoneBase");
      // Names here need not match layout names: layout fragment_song_main_play_control has code
      // 67, but its name sits at id 75.
      sKeys.put(75, "songMainPlayControl");
      sKeys.put(76, "songMainPlaySetting");
      sKeys.put(77, "songMainSettingPart");
      sKeys.put(78, "songMainSettingTempo");
      sKeys.put(79, "songMainSettingTranspose");
      sKeys.put(80, "songMainSettingVolume");
      sKeys.put(81, "songMainSongName");
      sKeys.put(82, "songMixer");
      sKeys.put(83, "songScore");
      sKeys.put(84, "songSelectDetail");
      sKeys.put(85, "songSelectMaster");
      sKeys.put(86, "songSelectPlayer");
      sKeys.put(87, "songSettingAudioEdit");
      sKeys.put(88, "songSettingMaster");
      sKeys.put(89, "songSettingMidiEditConfirm");
      sKeys.put(90, "songSettingMidiEditDetail");
      sKeys.put(91, "songSettingSimpleChordDetail");
      sKeys.put(92, "soundSystem");
      sKeys.put(93, "styleMainChord");
      sKeys.put(94, "styleMainPadDetail");
      sKeys.put(95, "styleMainPadMaster");
      sKeys.put(96, "styleMainPart");
      sKeys.put(97, "styleMainTempo");
      sKeys.put(98, "styleMainTitle");
      sKeys.put(99, "styleMainVolume");
      sKeys.put(100, "styleMixer");
      sKeys.put(101, "styleOptions");
      sKeys.put(102, "stylePhoneMaster");
      sKeys.put(103, "styleSectionControlFragment");
      sKeys.put(104, "styleSelectDetail");
      sKeys.put(105, "styleSelectMaster");
      sKeys.put(106, "styleSettingMasterTable");
      sKeys.put(107, "test");
      sKeys.put(108, "uiSearchBar");
      sKeys.put(109, "uiSearchController");
      sKeys.put(110, "userSongDropBoxTable");
      sKeys.put(111, "userSongImportExportPopup");
      sKeys.put(112, "utilityKeyboardTable");
      // Again uppercase "EQ" sorts before "Ta", so "utilityMasterEQ" takes id 113 ahead of
      // "utilityMasterTable".
      sKeys.put(113, "utilityMasterEQ");
      sKeys.put(114, "utilityMasterTable");
      sKeys.put(115, "utilityMasterTune");
      sKeys.put(116, "utilityMic");
      sKeys.put(117, "utilityPedal");
      sKeys.put(118, "utilityPedalFunctionSetting");
      sKeys.put(119, "utilitySystem");
      sKeys.put(120, "utilityTranspose");
      sKeys.put(121, "voiceMain");
      sKeys.put(122, "voiceMixer");
      sKeys.put(123, "voiceSelectDetail");
      sKeys.put(124, "voiceSelectMaster");
      // Highest id, 125; convertBrIdToString(126) and above give null.
      sKeys.put(125, "voiceSettingMasterTable");
    }
  }

  /**
   * Static table from tag strings to R.layout values, read only by getLayoutId. It has one key per
   * tag form, 137 layouts plus 19 landscape forms, 156 in all, and its keys are the same strings
   * the getDataBinder cases compare against. Every landscape key maps to the same value as its
   * portrait counterpart.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 156 is only an initial capacity; HashMap resizes once it is three quarters full, so all 156
     * entries are still stored and found.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(156);

    static {
      // Keys must equal the view tags exactly, including the "layout/" or "layout-land/" prefix
      // and the trailing "_0"; a tag differing in any character makes getLayoutId return 0.
      sKeys.put("layout/actionbar_usersong_import_export_popup_0", jp.co.dalratix.smartpianist.R.layout.actionbar_usersong_import_export_popup);
      sKeys.put("layout/carousel_item_0", jp.co.dalratix.smartpianist.R.layout.carousel_item);
      sKeys.put("layout/collectionviewcell_music_select_0", jp.co.dalratix.smartpianist.R.layout.collectionviewcell_music_select);
      // Two keys for one layout: the landscape tag and, on the next line, the portrait tag both
      // map to R.layout.fragment_analysis_settings.
      sKeys.put("layout-land/fragment_analysis_settings_0", jp.co.dalratix.smartpianist.R.layout.fragment_analysis_settings);
      sKeys.put("layout/fragment_analysis_settings_0", jp.co.dalratix.smartpianist.R.layout.fragment_analysis_settings);
      sKeys.put("layout/fragment_arrange_variation_select_0", jp.co.dalratix.smartpianist.R.layout.fragment_arrange_variation_select);
      // Same two-key pattern; getLayoutId("layout-land/fragment_balance_0") and
      // getLayoutId("layout/fragment_balance_0") both return R.layout.fragment_balance.
      sKeys.put("layout-land/fragment_balance_0", jp.co.dalratix.smartpianist.R.layout.fragment_balance);
      sKeys.put("layout/fragment_balance_0", jp.co.dalratix.smartpianist.R.layout.fragment_balance);
      sKeys.put("layout/fragment_cell_config_table_0", jp.co.dalratix.smartpianist.R.layout.fragment_cell_config_table);
      sKeys.put("layout/fragment_chord_main_0", jp.co.dalratix.smartpianist.R.layout.fragment_chord_main);
      sKeys.put("layout/fragment_common_menu_0", jp.co.dalratix.smartpianist.R.layout.fragment_common_menu);
      sKeys.put("layout/fragment_configtable_0", jp.co.dalratix.smartpianist.R.layout.fragment_configtable);
      sKeys.put("layout/fragment_connection_detail_0", jp.co.dalratix.smartpianist.R.layout.fragment_connection_detail);
      sKeys.put("layout/fragment_connection_main_0", jp.co.dalratix.smartpianist.R.layout.fragment_connection_main);
      sKeys.put("layout/fragment_connection_wizard_0", jp.co.dalratix.smartpianist.R.layout.fragment_connection_wizard);
      sKeys.put("layout/fragment_connection_wizard_frame_0", jp.co.dalratix.smartpianist.R.layout.fragment_connection_wizard_frame);
      sKeys.put("layout/fragment_demo_auto_start_0", jp.co.dalratix.smartpianist.R.layout.fragment_demo_auto_start);
      sKeys.put("layout/fragment_demo_main_0", jp.co.dalratix.smartpianist.R.layout.fragment_demo_main);
      sKeys.put("layout/fragment_demo_main_phone_0", jp.co.dalratix.smartpianist.R.layout.fragment_demo_main_phone);
      sKeys.put("layout/fragment_demo_player_0", jp.co.dalratix.smartpianist.R.layout.fragment_demo_player);
      sKeys.put("layout/fragment_demo_setting_0", jp.co.dalratix.smartpianist.R.layout.fragment_demo_setting);
      sKeys.put("layout/fragment_firm_change_log_0", jp.co.dalratix.smartpianist.R.layout.fragment_firm_change_log);
      sKeys.put("layout/fragment_firm_eula_0", jp.co.dalratix.smartpianist.R.layout.fragment_firm_eula);
      sKeys.put("layout/fragment_firm_update_0", jp.co.dalratix.smartpianist.R.layout.fragment_firm_update);
      sKeys.put("layout/fragment_firm_update_confirm_0", jp.co.dalratix.smartpianist.R.layout.fragment_firm_update_confirm);
      sKeys.put("layout-land/fragment_firmware_update_presenter_0", jp.co.dalratix.smartpianist.R.layout.fragment_firmware_update_presenter);
      sKeys.put("layout/fragment_firmware_update_presenter_0", jp.co.dalratix.smartpianist.R.layout.fragment_firmware_update_presenter);
      sKeys.put("layout/fragment_help_0", jp.co.dalratix.smartpianist.R.layout.fragment_help);
      sKeys.put("layout/fragment_humbergermenumaster_0", jp.co.dalratix.smartpianist.R.layout.fragment_humbergermenumaster);
      sKeys.put("layout/fragment_humbergermenutable_0", jp.co.dalratix.smartpianist.R.layout.fragment_humbergermenutable);
      sKeys.put("layout/fragment_info_popup_0", jp.co.dalratix.smartpianist.R.layout.fragment_info_popup);
      sKeys.put("layout/fragment_information_popup_0", jp.co.dalratix.smartpianist.R.layout.fragment_information_popup);
      sKeys.put("layout/fragment_lyric_0", jp.co.dalratix.smartpianist.R.layout.fragment_lyric);
      sKeys.put("layout/fragment_master_eq_menu_0", jp.co.dalratix.smartpianist.R.layout.fragment_master_eq_menu);
      sKeys.put("layout/fragment_mastereq_save_load_0", jp.co.dalratix.smartpianist.R.layout.fragment_mastereq_save_load);
      sKeys.put("layout/fragment_metronome_0", jp.co.dalratix.smartpianist.R.layout.fragment_metronome);
      sKeys.put("layout/fragment_metronome_beat_select_picker_0", jp.co.dalratix.smartpianist.R.layout.fragment_metronome_beat_select_picker);
      sKeys.put("layout/fragment_mr_media_list_0", jp.co.dalratix.smartpianist.R.layout.fragment_mr_media_list);
      sKeys.put("layout/fragment_mr_media_list_tab_bar_0", jp.co.dalratix.smartpianist.R.layout.fragment_mr_media_list_tab_bar);
      sKeys.put("layout/fragment_other_access_point_dialog_content_0", jp.co.dalratix.smartpianist.R.layout.fragment_other_access_point_dialog_content);
      sKeys.put("layout/fragment_parameter_select_0", jp.co.dalratix.smartpianist.R.layout.fragment_parameter_select);
      sKeys.put("layout/fragment_pdf_score_serial_checker_0", jp.co.dalratix.smartpianist.R.layout.fragment_pdf_score_serial_checker);
      // Portrait key put before landscape here; because the keys differ, insertion order does not
      // affect what either returns.
      sKeys.put("layout/fragment_piano_main_0", jp.co.dalratix.smartpianist.R.layout.fragment_piano_main);
      sKeys.put("layout-land/fragment_piano_main_0", jp.co.dalratix.smartpianist.R.layout.fragment_piano_main);
      sKeys.put("layout/fragment_piano_setting_brightness_0", jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_brightness);
      sKeys.put("layout/fragment_piano_setting_each_key_setting_0", jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_each_key_setting);
      sKeys.put("layout/fragment_piano_setting_environment_0", jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_environment);
      sKeys.put("layout/fragment_piano_setting_half_pedal_point_0", jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_half_pedal_point);
      sKeys.put("layout/fragment_piano_setting_lid_position_0", jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_lid_position);
      sKeys.put("layout-land/fragment_piano_setting_master_0", jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_master);
      sKeys.put("layout/fragment_piano_setting_master_0", jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_master);
      sKeys.put("layout/fragment_piano_setting_master_tuning_0", jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_master_tuning);
      sKeys.put("layout/fragment_piano_setting_slider_0", jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_slider);
      sKeys.put("layout/fragment_piano_setting_switch_0", jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_switch);
      sKeys.put("layout/fragment_piano_setting_touch_curve_0", jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_touch_curve);
      sKeys.put("layout/fragment_piano_setting_vrm_0", jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_vrm);
      sKeys.put("layout/fragment_recording_channel_picker_0", jp.co.dalratix.smartpianist.R.layout.fragment_recording_channel_picker);
      sKeys.put("layout-land/fragment_recording_confirm_main_0", jp.co.dalratix.smartpianist.R.layout.fragment_recording_confirm_main);
      sKeys.put("layout/fragment_recording_confirm_main_0", jp.co.dalratix.smartpianist.R.layout.fragment_recording_confirm_main);
      sKeys.put("layout-land/fragment_recording_main_0", jp.co.dalratix.smartpianist.R.layout.fragment_recording_main);
      sKeys.put("layout/fragment_recording_main_0", jp.co.dalratix.smartpianist.R.layout.fragment_recording_main);
      sKeys.put("layout/fragment_regist_info_0", jp.co.dalratix.smartpianist.R.layout.fragment_regist_info);
      sKeys.put("layout/fragment_regist_main_0", jp.co.dalratix.smartpianist.R.layout.fragment_regist_main);
      sKeys.put("layout/fragment_reverb_type_select_0", jp.co.dalratix.smartpianist.R.layout.fragment_reverb_type_select);
      sKeys.put("layout/fragment_score_0", jp.co.dalratix.smartpianist.R.layout.fragment_score);
      sKeys.put("layout/fragment_section_change_timing_circle_0", jp.co.dalratix.smartpianist.R.layout.fragment_section_change_timing_circle);
      sKeys.put("layout/fragment_setting_detail_0", jp.co.dalratix.smartpianist.R.layout.fragment_setting_detail);
      sKeys.put("layout/fragment_simple_pedal_0", jp.co.dalratix.smartpianist.R.layout.fragment_simple_pedal);
      sKeys.put("layout/fragment_song_analize_progress_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_analize_progress);
      sKeys.put("layout/fragment_song_main_detail_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_main_detail);
      sKeys.put("layout/fragment_song_main_master_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_main_master);
      sKeys.put("layout/fragment_song_main_pdf_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_main_pdf);
      sKeys.put("layout/fragment_song_main_phone_base_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_main_phone_base);
      sKeys.put("layout-land/fragment_song_main_play_control_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_main_play_control);
      sKeys.put("layout/fragment_song_main_play_control_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_main_play_control);
      sKeys.put("layout-land/fragment_song_main_play_setting_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_main_play_setting);
      sKeys.put("layout/fragment_song_main_play_setting_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_main_play_setting);
      sKeys.put("layout/fragment_song_main_setting_part_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_main_setting_part);
      sKeys.put("layout/fragment_song_main_setting_tempo_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_main_setting_tempo);
      sKeys.put("layout/fragment_song_main_setting_transpose_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_main_setting_transpose);
      sKeys.put("layout/fragment_song_main_setting_volume_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_main_setting_volume);
      sKeys.put("layout/fragment_song_main_song_name_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_main_song_name);
      sKeys.put("layout/fragment_song_mixer_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_mixer);
      sKeys.put("layout/fragment_song_score_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_score);
      sKeys.put("layout/fragment_song_select_detail_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_select_detail);
      // Both forms of the song select master layout resolve to one R.layout value, which
      // getDataBinder then turns back into code 77.
      sKeys.put("layout/fragment_song_select_master_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_select_master);
      sKeys.put("layout-land/fragment_song_select_master_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_select_master);
      sKeys.put("layout/fragment_song_select_player_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_select_player);
      sKeys.put("layout/fragment_song_setting_audioedit_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_setting_audioedit);
      sKeys.put("layout-land/fragment_song_setting_master_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_setting_master);
      sKeys.put("layout/fragment_song_setting_master_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_setting_master);
      sKeys.put("layout-land/fragment_song_setting_midi_edit_confirm_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_setting_midi_edit_confirm);
      sKeys.put("layout/fragment_song_setting_midi_edit_confirm_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_setting_midi_edit_confirm);
      sKeys.put("layout/fragment_song_setting_midi_edit_detail_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_setting_midi_edit_detail);
      sKeys.put("layout-land/fragment_song_setting_midi_edit_detail_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_setting_midi_edit_detail);
      sKeys.put("layout/fragment_song_setting_simple_chord_detail_0", jp.co.dalratix.smartpianist.R.layout.fragment_song_setting_simple_chord_detail);
      sKeys.put("layout/fragment_sound_system_0", jp.co.dalratix.smartpianist.R.layout.fragment_sound_system);
      sKeys.put("layout/fragment_style_main_chord_0", jp.co.dalratix.smartpianist.R.layout.fragment_style_main_chord);
      sKeys.put("layout/fragment_style_main_pad_detail_0", jp.co.dalratix.smartpianist.R.layout.fragment_style_main_pad_detail);
      sKeys.put("layout/fragment_style_main_pad_master_0", jp.co.dalratix.smartpianist.R.layout.fragment_style_main_pad_master);
      sKeys.put("layout/fragment_style_main_part_0", jp.co.dalratix.smartpianist.R.layout.fragment_style_main_part);
      sKeys.put("layout/fragment_style_main_tempo_0", jp.co.dalratix.smartpianist.R.layout.fragment_style_main_tempo);
      sKeys.put("layout/fragment_style_main_title_0", jp.co.dalratix.smartpianist.R.layout.fragment_style_main_title);
      sKeys.put("layout/fragment_style_main_volume_0", jp.co.dalratix.smartpianist.R.layout.fragment_style_main_volume);
      sKeys.put("layout/fragment_style_mixer_0", jp.co.dalratix.smartpianist.R.layout.fragment_style_mixer);
      sKeys.put("layout/fragment_style_options_0", jp.co.dalratix.smartpianist.R.layout.fragment_style_options);
      sKeys.put("layout/fragment_style_phone_master_0", jp.co.dalratix.smartpianist.R.layout.fragment_style_phone_master);
      sKeys.put("layout/fragment_style_section_control_0", jp.co.dalratix.smartpianist.R.layout.fragment_style_section_control);
      sKeys.put("layout-land/fragment_style_section_control_0", jp.co.dalratix.smartpianist.R.layout.fragment_style_section_control);
      sKeys.put("layout/fragment_style_select_detail_0", jp.co.dalratix.smartpianist.R.layout.fragment_style_select_detail);
      sKeys.put("layout/fragment_style_select_master_0", jp.co.dalratix.smartpianist.R.layout.fragment_style_select_master);
      sKeys.put("layout/fragment_style_select_master_split_0", jp.co.dalratix.smartpianist.R.layout.fragment_style_select_master_split);
      sKeys.put("layout-land/fragment_style_setting_master_table_0", jp.co.dalratix.smartpianist.R.layout.fragment_style_setting_master_table);
      sKeys.put("layout/fragment_style_setting_master_table_0", jp.co.dalratix.smartpianist.R.layout.fragment_style_setting_master_table);
      // Last key for a first-switch layout (code 100); the map itself has no notion of the two
      // switches.
      sKeys.put("layout/fragment_uisearchbar_0", jp.co.dalratix.smartpianist.R.layout.fragment_uisearchbar);
      // From here the values belong to layouts that getDataBinder routes through
      // createSecondGroupBinding.
      sKeys.put("layout/fragment_uisearchcontroller_0", jp.co.dalratix.smartpianist.R.layout.fragment_uisearchcontroller);
      sKeys.put("layout/fragment_user_song_dropbox_table_0", jp.co.dalratix.smartpianist.R.layout.fragment_user_song_dropbox_table);
      sKeys.put("layout/fragment_user_song_import_export_popup_0", jp.co.dalratix.smartpianist.R.layout.fragment_user_song_import_export_popup);
      sKeys.put("layout/fragment_utility_keyboard_table_0", jp.co.dalratix.smartpianist.R.layout.fragment_utility_keyboard_table);
      // Second-group layout with two keys, portrait first; both map to
      // R.layout.fragment_utility_master_table.
      sKeys.put("layout/fragment_utility_master_table_0", jp.co.dalratix.smartpianist.R.layout.fragment_utility_master_table);
      sKeys.put("layout-land/fragment_utility_master_table_0", jp.co.dalratix.smartpianist.R.layout.fragment_utility_master_table);
      sKeys.put("layout/fragment_utility_master_tune_0", jp.co.dalratix.smartpianist.R.layout.fragment_utility_master_tune);
      sKeys.put("layout/fragment_utility_mastereq_0", jp.co.dalratix.smartpianist.R.layout.fragment_utility_mastereq);
      sKeys.put("layout/fragment_utility_mic_0", jp.co.dalratix.smartpianist.R.layout.fragment_utility_mic);
      sKeys.put("layout/fragment_utility_pedal_0", jp.co.dalratix.smartpianist.R.layout.fragment_utility_pedal);
      sKeys.put("layout/fragment_utility_pedal_function_setting_0", jp.co.dalratix.smartpianist.R.layout.fragment_utility_pedal_function_setting);
      sKeys.put("layout/fragment_utility_system_0", jp.co.dalratix.smartpianist.R.layout.fragment_utility_system);
      sKeys.put("layout/fragment_utility_transpose_0", jp.co.dalratix.smartpianist.R.layout.fragment_utility_transpose);
      // Landscape key for code 113; paired with the portrait key on the next line.
      sKeys.put("layout-land/fragment_voice_main_0", jp.co.dalratix.smartpianist.R.layout.fragment_voice_main);
      sKeys.put("layout/fragment_voice_main_0", jp.co.dalratix.smartpianist.R.layout.fragment_voice_main);
      sKeys.put("layout/fragment_voice_mixer_0", jp.co.dalratix.smartpianist.R.layout.fragment_voice_mixer);
      sKeys.put("layout/fragment_voice_select_detail_0", jp.co.dalratix.smartpianist.R.layout.fragment_voice_select_detail);
      sKeys.put("layout-land/fragment_voice_select_master_0", jp.co.dalratix.smartpianist.R.layout.fragment_voice_select_master);
      sKeys.put("layout/fragment_voice_select_master_0", jp.co.dalratix.smartpianist.R.layout.fragment_voice_select_master);
      sKeys.put("layout-land/fragment_voice_setting_master_table_0", jp.co.dalratix.smartpianist.R.layout.fragment_voice_setting_master_table);
      sKeys.put("layout/fragment_voice_setting_master_table_0", jp.co.dalratix.smartpianist.R.layout.fragment_voice_setting_master_table);
      sKeys.put("layout/layout_master_eq_plot_area_0", jp.co.dalratix.smartpianist.R.layout.layout_master_eq_plot_area);
      sKeys.put("layout/layout_permission_denied_0", jp.co.dalratix.smartpianist.R.layout.layout_permission_denied);
      sKeys.put("layout/layout_song_chord_copy_popup_0", jp.co.dalratix.smartpianist.R.layout.layout_song_chord_copy_popup);
      sKeys.put("layout/layout_song_chord_edit_picker_0", jp.co.dalratix.smartpianist.R.layout.layout_song_chord_edit_picker);
      sKeys.put("layout/layout_song_chord_edit_popup_0", jp.co.dalratix.smartpianist.R.layout.layout_song_chord_edit_popup);
      sKeys.put("layout/recording_channel_collection_view_cell_0", jp.co.dalratix.smartpianist.R.layout.recording_channel_collection_view_cell);
      sKeys.put("layout/song_lyric_listview_cell_0", jp.co.dalratix.smartpianist.R.layout.song_lyric_listview_cell);
      sKeys.put("layout/tableviewcell_parameterselect_0", jp.co.dalratix.smartpianist.R.layout.tableviewcell_parameterselect);
      sKeys.put("layout/tableviewcell_quantizeparameterimageselect_0", jp.co.dalratix.smartpianist.R.layout.tableviewcell_quantizeparameterimageselect);
      sKeys.put("layout/view_all_clearable_edit_text_0", jp.co.dalratix.smartpianist.R.layout.view_all_clearable_edit_text);
      sKeys.put("layout/view_arrange_variation_0", jp.co.dalratix.smartpianist.R.layout.view_arrange_variation);
      sKeys.put("layout/view_balance_part_0", jp.co.dalratix.smartpianist.R.layout.view_balance_part);
      sKeys.put("layout/view_demo_playback_control_0", jp.co.dalratix.smartpianist.R.layout.view_demo_playback_control);
      sKeys.put("layout/view_kjeq_0", jp.co.dalratix.smartpianist.R.layout.view_kjeq);
      sKeys.put("layout/view_mastereq_band_0", jp.co.dalratix.smartpianist.R.layout.view_mastereq_band);
      sKeys.put("layout/view_micinputlevel_0", jp.co.dalratix.smartpianist.R.layout.view_micinputlevel);
      sKeys.put("layout/view_mixer_0", jp.co.dalratix.smartpianist.R.layout.view_mixer);
      sKeys.put("layout/view_mixer_label_0", jp.co.dalratix.smartpianist.R.layout.view_mixer_label);
      sKeys.put("layout/view_mixer_part_0", jp.co.dalratix.smartpianist.R.layout.view_mixer_part);
      // Final key; with it the map holds 156 entries, one per accepted tag form.
      sKeys.put("layout/view_recording_part_channel_0", jp.co.dalratix.smartpianist.R.layout.view_recording_part_channel);
    }
  }
}
