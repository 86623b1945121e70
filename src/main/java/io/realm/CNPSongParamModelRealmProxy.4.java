package io.realm;

import com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Proxy for CNPSongParamModel. The setters here write through proxyState into the backing row,
 * using column indices held in columnInfo. toString reads every field through its realmGet$
 * accessor. Both fields are public and must be set before any setter runs, because every setter
 * dereferences both of them.
 */
public class CNPSongParamModelRealmProxy extends CNPSongParamModel implements RealmObjectProxy {
    /**
     * Holds the column indices for this table. Each setter writes only to the one column it names
     * here, so a mix-up in this object sends a value to another column.
     */
    public CNPSongParamModelRealmProxy.CNPSongParamModelColumnInfo columnInfo;
    /**
     * Every setter consults four things from this object in order: the construction flag, the
     * default-value flag, the realm and the row.
     */
    public ProxyState proxyState;

    // While the object is under construction only default values are written to the table;
    // otherwise the realm is checked and the value goes straight to the row.
    @Override
    public void realmSet$volumeSongCh2(final int value)
    {
        // An object still under construction skips the realm check, and its write goes through the
        // table rather than straight to the row.
        if (proxyState.isUnderConstruction())
        {
            // When defaults are not being accepted, the value is dropped. Nothing is written and
            // nothing is thrown, so a caller setting this field during construction in that state
            // sees no effect.
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                // The trailing true marks the write as a default value. The int is widened to
                // long, so every int value, including negatives, is stored unchanged.
                row.getTable().setLong(columnInfo.volumeSongCh2Column, row.N(), value, true);
            }
        }
        else
        {
            // Keep this check before the write. If it throws, the row is left untouched by this
            // call.
            proxyState.getRealm$realm().checkIfValid();
            // Outside construction the value goes to the row directly, with no default flag. As
            // above, the int widens to long without loss.
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh2Column, value);
        }
    }

    /**
     * Same two-branch rule as volumeSongCh2, writing only volumeSongCh3Column. When copying this
     * pattern, both the table write and the row write must name the same column. Otherwise the
     * default and later values land in different places.
     */
    @Override
    public void realmSet$volumeSongCh3(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh3Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh3Column, value);
        }
    }

    /**
     * Same rule for volumeSongCh4Column. A value set during construction is still dropped when
     * defaults are not accepted.
     */
    @Override
    public void realmSet$volumeSongCh4(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh4Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh4Column, value);
        }
    }

    /**
     * Same rule for volumeSongCh5Column. The realm check again precedes the row write.
     */
    @Override
    public void realmSet$volumeSongCh5(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh5Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh5Column, value);
        }
    }

    /**
     * Same rule for volumeSongCh6Column.
     */
    @Override
    public void realmSet$volumeSongCh6(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh6Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh6Column, value);
        }
    }

    /**
     * Same rule for volumeSongCh7Column.
     */
    @Override
    public void realmSet$volumeSongCh7(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh7Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh7Column, value);
        }
    }

    /**
     * Same rule for volumeSongCh8Column.
     */
    @Override
    public void realmSet$volumeSongCh8(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh8Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh8Column, value);
        }
    }

    /**
     * Same rule for volumeSongCh9Column.
     */
    @Override
    public void realmSet$volumeSongCh9(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh9Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh9Column, value);
        }
    }

    /**
     * volumeWirelessAudio is not one of the numbered channels, but it follows the identical
     * two-branch write into volumeWirelessAudioColumn.
     */
    @Override
    public void realmSet$volumeWirelessAudio(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeWirelessAudioColumn, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeWirelessAudioColumn, value);
        }
    }

    /**
     * Same rule for volumeSongCh14Column. The column named in the table write and in the row write
     * must match.
     */
    @Override
    public void realmSet$volumeSongCh14(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh14Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh14Column, value);
        }
    }

    /**
     * Same rule for volumeSongCh15Column.
     */
    @Override
    public void realmSet$volumeSongCh15(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh15Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh15Column, value);
        }
    }

    /**
     * Same rule for volumeSongCh16Column.
     */
    @Override
    public void realmSet$volumeSongCh16(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh16Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh16Column, value);
        }
    }

    @Override
    public String toString()
    {
        // An invalid object, one that was deleted or whose realm can no longer be used, returns
        // fixed text instead of reading fields. Every realmGet$ call below relies on this check
        // having passed first.
        if (!RealmObject.isValid(this))
        {
            return "Invalid object";
        }
        // The output is this prefix, then one "{name:value}" entry per field joined by commas,
        // then "]". With a null id the text begins "CNPSongParamModel =
        // proxy[{id:null},{isGrandStaff:".
        StringBuilder stringBuilder = new StringBuilder("CNPSongParamModel = proxy[");
        stringBuilder.append("{id:");
        // id is one of four fields checked for null, together with songSelect, songPosition and
        // abRepeatSetup. A missing value prints as the text null. When the value is present the
        // getter runs twice, so the field is read twice.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        // Every entry after the first is preceded by a comma appended like this. A new field needs
        // its own comma, "{name:", value and "}" in that order to keep the format intact.
        stringBuilder.append(",");
        stringBuilder.append("{isGrandStaff:");
        stringBuilder.append(realmGet$isGrandStaff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        // The voiceNum entries run Ch1 to Ch16 in order. The recPart, volume, partOnOff, pan and
        // revDepth groups below use the same numbering.
        stringBuilder.append("{voiceNumSongCh1:");
        stringBuilder.append(realmGet$voiceNumSongCh1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh2:");
        stringBuilder.append(realmGet$voiceNumSongCh2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh3:");
        stringBuilder.append(realmGet$voiceNumSongCh3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh4:");
        stringBuilder.append(realmGet$voiceNumSongCh4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh5:");
        stringBuilder.append(realmGet$voiceNumSongCh5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh6:");
        stringBuilder.append(realmGet$voiceNumSongCh6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh7:");
        stringBuilder.append(realmGet$voiceNumSongCh7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh8:");
        stringBuilder.append(realmGet$voiceNumSongCh8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh9:");
        stringBuilder.append(realmGet$voiceNumSongCh9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh10:");
        stringBuilder.append(realmGet$voiceNumSongCh10());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh11:");
        stringBuilder.append(realmGet$voiceNumSongCh11());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh12:");
        stringBuilder.append(realmGet$voiceNumSongCh12());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh13:");
        stringBuilder.append(realmGet$voiceNumSongCh13());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh14:");
        stringBuilder.append(realmGet$voiceNumSongCh14());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh15:");
        stringBuilder.append(realmGet$voiceNumSongCh15());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh16:");
        stringBuilder.append(realmGet$voiceNumSongCh16());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songSelect:");
        // Null-guarded like id, so an absent songSelect prints as null.
        stringBuilder.append(realmGet$songSelect() != null ? realmGet$songSelect() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songControl:");
        stringBuilder.append(realmGet$songControl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songPosition:");
        // Null-guarded like id, so an absent songPosition prints as null.
        stringBuilder.append(realmGet$songPosition() != null ? realmGet$songPosition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{abRepeatSetup:");
        // Null-guarded like id, so an absent abRepeatSetup prints as null.
        stringBuilder.append(realmGet$abRepeatSetup() != null ? realmGet$abRepeatSetup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trackOnOffTr1:");
        stringBuilder.append(realmGet$trackOnOffTr1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trackOnOffTr2:");
        stringBuilder.append(realmGet$trackOnOffTr2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trackOnOffExtra:");
        stringBuilder.append(realmGet$trackOnOffExtra());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelSetTr1:");
        stringBuilder.append(realmGet$channelSetTr1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelSetTr2:");
        stringBuilder.append(realmGet$channelSetTr2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoChannelSet:");
        stringBuilder.append(realmGet$autoChannelSet());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quickStart:");
        stringBuilder.append(realmGet$quickStart());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countInStatus:");
        stringBuilder.append(realmGet$countInStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh1:");
        stringBuilder.append(realmGet$recPartCh1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh2:");
        stringBuilder.append(realmGet$recPartCh2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh3:");
        stringBuilder.append(realmGet$recPartCh3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh4:");
        stringBuilder.append(realmGet$recPartCh4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh5:");
        stringBuilder.append(realmGet$recPartCh5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh6:");
        stringBuilder.append(realmGet$recPartCh6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh7:");
        stringBuilder.append(realmGet$recPartCh7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh8:");
        stringBuilder.append(realmGet$recPartCh8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh9:");
        stringBuilder.append(realmGet$recPartCh9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh10:");
        stringBuilder.append(realmGet$recPartCh10());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh11:");
        stringBuilder.append(realmGet$recPartCh11());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh12:");
        stringBuilder.append(realmGet$recPartCh12());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh13:");
        stringBuilder.append(realmGet$recPartCh13());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh14:");
        stringBuilder.append(realmGet$recPartCh14());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh15:");
        stringBuilder.append(realmGet$recPartCh15());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh16:");
        stringBuilder.append(realmGet$recPartCh16());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guideLampOnOff:");
        stringBuilder.append(realmGet$guideLampOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guideLampLength:");
        stringBuilder.append(realmGet$guideLampLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guideLampTiming:");
        stringBuilder.append(realmGet$guideLampTiming());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guideOnOff:");
        stringBuilder.append(realmGet$guideOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guideType:");
        stringBuilder.append(realmGet$guideType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songTempo:");
        stringBuilder.append(realmGet$songTempo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relTempoSong:");
        stringBuilder.append(realmGet$relTempoSong());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songTranspose:");
        stringBuilder.append(realmGet$songTranspose());
        stringBuilder.append("}");
        stringBuilder.append(",");
        // volumeSongAll comes before the sixteen per-channel volumes, just as panSongAll and
        // revDepthSongAll lead their groups.
        stringBuilder.append("{volumeSongAll:");
        stringBuilder.append(realmGet$volumeSongAll());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh1:");
        stringBuilder.append(realmGet$volumeSongCh1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh2:");
        stringBuilder.append(realmGet$volumeSongCh2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh3:");
        stringBuilder.append(realmGet$volumeSongCh3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh4:");
        stringBuilder.append(realmGet$volumeSongCh4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh5:");
        stringBuilder.append(realmGet$volumeSongCh5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh6:");
        stringBuilder.append(realmGet$volumeSongCh6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh7:");
        stringBuilder.append(realmGet$volumeSongCh7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh8:");
        stringBuilder.append(realmGet$volumeSongCh8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh9:");
        stringBuilder.append(realmGet$volumeSongCh9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh10:");
        stringBuilder.append(realmGet$volumeSongCh10());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh11:");
        stringBuilder.append(realmGet$volumeSongCh11());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh12:");
        stringBuilder.append(realmGet$volumeSongCh12());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh13:");
        stringBuilder.append(realmGet$volumeSongCh13());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh14:");
        stringBuilder.append(realmGet$volumeSongCh14());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh15:");
        stringBuilder.append(realmGet$volumeSongCh15());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh16:");
        stringBuilder.append(realmGet$volumeSongCh16());
        stringBuilder.append("}");
        stringBuilder.append(",");
        // volumeWirelessAudio is listed right after volumeSongCh16, outside the numbered run.
        stringBuilder.append("{volumeWirelessAudio:");
        stringBuilder.append(realmGet$volumeWirelessAudio());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh1:");
        stringBuilder.append(realmGet$partOnOffSongCh1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh2:");
        stringBuilder.append(realmGet$partOnOffSongCh2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh3:");
        stringBuilder.append(realmGet$partOnOffSongCh3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh4:");
        stringBuilder.append(realmGet$partOnOffSongCh4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh5:");
        stringBuilder.append(realmGet$partOnOffSongCh5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh6:");
        stringBuilder.append(realmGet$partOnOffSongCh6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh7:");
        stringBuilder.append(realmGet$partOnOffSongCh7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh8:");
        stringBuilder.append(realmGet$partOnOffSongCh8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh9:");
        stringBuilder.append(realmGet$partOnOffSongCh9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh10:");
        stringBuilder.append(realmGet$partOnOffSongCh10());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh11:");
        stringBuilder.append(realmGet$partOnOffSongCh11());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh12:");
        stringBuilder.append(realmGet$partOnOffSongCh12());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh13:");
        stringBuilder.append(realmGet$partOnOffSongCh13());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh14:");
        stringBuilder.append(realmGet$partOnOffSongCh14());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh15:");
        stringBuilder.append(realmGet$partOnOffSongCh15());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh16:");
        stringBuilder.append(realmGet$partOnOffSongCh16());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongAll:");
        stringBuilder.append(realmGet$panSongAll());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh1:");
        stringBuilder.append(realmGet$panSongCh1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh2:");
        stringBuilder.append(realmGet$panSongCh2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh3:");
        stringBuilder.append(realmGet$panSongCh3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh4:");
        stringBuilder.append(realmGet$panSongCh4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh5:");
        stringBuilder.append(realmGet$panSongCh5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh6:");
        stringBuilder.append(realmGet$panSongCh6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh7:");
        stringBuilder.append(realmGet$panSongCh7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh8:");
        stringBuilder.append(realmGet$panSongCh8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh9:");
        stringBuilder.append(realmGet$panSongCh9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh10:");
        stringBuilder.append(realmGet$panSongCh10());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh11:");
        stringBuilder.append(realmGet$panSongCh11());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh12:");
        stringBuilder.append(realmGet$panSongCh12());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh13:");
        stringBuilder.append(realmGet$panSongCh13());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh14:");
        stringBuilder.append(realmGet$panSongCh14());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh15:");
        stringBuilder.append(realmGet$panSongCh15());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh16:");
        stringBuilder.append(realmGet$panSongCh16());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongAll:");
        stringBuilder.append(realmGet$revDepthSongAll());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh1:");
        stringBuilder.append(realmGet$revDepthSongCh1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh2:");
        stringBuilder.append(realmGet$revDepthSongCh2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh3:");
        stringBuilder.append(realmGet$revDepthSongCh3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh4:");
        stringBuilder.append(realmGet$revDepthSongCh4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh5:");
        stringBuilder.append(realmGet$revDepthSongCh5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh6:");
        stringBuilder.append(realmGet$revDepthSongCh6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh7:");
        stringBuilder.append(realmGet$revDepthSongCh7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh8:");
        stringBuilder.append(realmGet$revDepthSongCh8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh9:");
        stringBuilder.append(realmGet$revDepthSongCh9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh10:");
        stringBuilder.append(realmGet$revDepthSongCh10());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh11:");
        stringBuilder.append(realmGet$revDepthSongCh11());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh12:");
        stringBuilder.append(realmGet$revDepthSongCh12());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh13:");
        stringBuilder.append(realmGet$revDepthSongCh13());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh14:");
        stringBuilder.append(realmGet$revDepthSongCh14());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh15:");
        stringBuilder.append(realmGet$revDepthSongCh15());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh16:");
        stringBuilder.append(realmGet$revDepthSongCh16());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioEQOnOff:");
        stringBuilder.append(realmGet$audioEQOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songControlEx:");
        stringBuilder.append(realmGet$songControlEx());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songRepeatMode:");
        stringBuilder.append(realmGet$songRepeatMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songRecFormat:");
        stringBuilder.append(realmGet$songRecFormat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioTranspose:");
        stringBuilder.append(realmGet$audioTranspose());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioTempo:");
        stringBuilder.append(realmGet$audioTempo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioABRepeatA:");
        stringBuilder.append(realmGet$audioABRepeatA());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioABRepeatB:");
        stringBuilder.append(realmGet$audioABRepeatB());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioArrangePattern:");
        stringBuilder.append(realmGet$audioArrangePattern());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioArrangeType:");
        stringBuilder.append(realmGet$audioArrangeType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioArrangeVariation:");
        stringBuilder.append(realmGet$audioArrangeVariation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioBackingType:");
        stringBuilder.append(realmGet$audioBackingType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioMelodySuppress:");
        stringBuilder.append(realmGet$audioMelodySuppress());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreSize:");
        stringBuilder.append(realmGet$songScoreSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScorePartLeft:");
        stringBuilder.append(realmGet$songScorePartLeft());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScorePartRight:");
        stringBuilder.append(realmGet$songScorePartRight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreChordOnOff:");
        stringBuilder.append(realmGet$songScoreChordOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreLyricOnOff:");
        stringBuilder.append(realmGet$songScoreLyricOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreKeySig:");
        stringBuilder.append(realmGet$songScoreKeySig());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreQuantize:");
        stringBuilder.append(realmGet$songScoreQuantize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songChordLyricOnOff:");
        stringBuilder.append(realmGet$songChordLyricOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songLyricChordOnOff:");
        stringBuilder.append(realmGet$songLyricChordOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songLyricLanguage:");
        stringBuilder.append(realmGet$songLyricLanguage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreAutoChannelSet:");
        stringBuilder.append(realmGet$songScoreAutoChannelSet());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreChannelSetTr1:");
        stringBuilder.append(realmGet$songScoreChannelSetTr1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreChannelSetTr2:");
        stringBuilder.append(realmGet$songScoreChannelSetTr2());
        stringBuilder.append("}");
        // The closing bracket follows the last entry with no comma before it. A field added after
        // songScoreChannelSetTr2 must append its own leading comma above this line.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
