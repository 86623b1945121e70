/*
 * Declares getter and setter pairs, named with the realmGet$ and realmSet$ prefixes, for eighteen
 * values. This is the same accessor form that CNPVIconModelRealmProxyInterface uses and
 * CNPVIconModelRealmProxy implements over table columns. Twelve of the values are strings, four
 * are Date values, one is an int and one is a boolean.
 */
package io.realm;

import java.util.Date;

public interface CNPDemoDataModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title_jp();
    public void realmSet$title_jp(String value);
    public String realmGet$title_en();
    public void realmSet$title_en(String value);
    public String realmGet$subtitle_jp();
    public void realmSet$subtitle_jp(String value);
    public String realmGet$subtitle_en();
    public void realmSet$subtitle_en(String value);
    public String realmGet$midiFile();
    public void realmSet$midiFile(String value);
    public String realmGet$thumbFile();
    public void realmSet$thumbFile(String value);
    public String realmGet$movieFile();
    public void realmSet$movieFile(String value);
    /**
     * duration and fromLocal are primitives, so unlike the String and Date accessors they cannot
     * carry null.
     */
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public String realmGet$priority();
    public void realmSet$priority(String value);
    public Date realmGet$updatedDate();
    public void realmSet$updatedDate(Date value);
    public Date realmGet$movieDLDate();
    public void realmSet$movieDLDate(Date value);
    public Date realmGet$midiDLDate();
    public void realmSet$midiDLDate(Date value);
    public Date realmGet$thumbDLDate();
    public void realmSet$thumbDLDate(Date value);
    public String realmGet$region();
    public void realmSet$region(String value);
    public String realmGet$resolution();
    public void realmSet$resolution(String value);
    public boolean realmGet$fromLocal();
    public void realmSet$fromLocal(boolean value);
    public String realmGet$device();
    public void realmSet$device(String value);
}
