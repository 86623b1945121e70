package io.realm;

import com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.o_2;
import io.realm.internal.q_2;

/**
 * Proxy over CNPSongParamModel. Every setter routes its value through columnInfo and proxyState
 * instead of a Java field, so both must be assigned before any setter runs or the first call
 * throws a NullPointerException.
 */
public class q5_2 extends CNPSongParamModel
    implements o_2 {

    /**
     * Holds one column index per field. Every setter reads its index from here, so a field added
     * to the model needs a matching index field here and a setter that uses it.
     */
    public q5_2.a_2 columnInfo;
    /**
     * Every setter branches first on f() of this object. Its two outcomes decide whether d().f()
     * runs and which write call is used.
     */
    public t1_2 proxyState;

    /**
     * The id column can never be changed through this setter. The value is either dropped or the
     * call throws, and in neither branch is it written.
     */
    @Override
    public void realmSet$id(String value) {
        // When f() is true the call returns with no effect and no error. The value passed in,
        // including null, is ignored.
        if (proxyState.f()) {
            // No need to do anything;
        } else {
            // d().f() runs before the throw, in the same order as in every other setter's else
            // branch.
            proxyState.d().f();
            // This is reached whenever f() is false, whatever value is passed. Callers setting id
            // on an object in this state must expect the exception.
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Boolean setters follow one shape: I(index, row.N(), value, true) when f() and b() are both
     * true, and v(index, value) when f() is false.
     */
    @Override
    public void realmSet$isGrandStaff(boolean value) {
        if (proxyState.f()) {
            // If f() is true but b() is false, the value is discarded silently. No exception is
            // raised and the column keeps its old content.
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                // The row is fetched once into a local so that c() and N() are read from the same
                // object. The trailing true is passed the same way in every setter of this kind.
                row.c().I(columnInfo.isGrandStaffIndex, row.N(), value, true);
            }
        } else {
            // d().f() always comes before the write in this branch. Swapping the two lines would
            // run the write first, changing the order seen in every setter here.
            proxyState.d().f();
            proxyState.e().v(columnInfo.isGrandStaffIndex, value);
        }
    }

    /**
     * Int setters mirror the boolean ones, but use M(...) in the first branch and f(index, value)
     * in the second. The int is passed on unchanged, and no range check is done here, so any int
     * value, negative or large, reaches the column as given.
     */
    @Override
    public void realmSet$panSongAll(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.panSongAllIndex, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            // This uses f on the row, while the boolean setters use v. Mixing them up between an
            // int field and a boolean field would hand a value to the wrong call.
            proxyState.e().f(columnInfo.panSongAllIndex, value);
        }
    }

    /**
     * Per-channel setters run from Ch1 to Ch16 but are listed in string order (1, 10 to 16, then 2
     * to 9). Each one touches only its own index in columnInfo, so order here has no effect.
     */
    @Override
    public void realmSet$panSongCh1(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.panSongCh1Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh1Index, value);
        }
    }

    /**
     * Ch10 sits between Ch1 and Ch11 by name, not by number. Compare the index field name when
     * checking that each channel writes to its own column.
     */
    @Override
    public void realmSet$panSongCh10(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.panSongCh10Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh10Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh11(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.panSongCh11Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh11Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh12(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.panSongCh12Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh12Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh13(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.panSongCh13Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh13Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh14(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.panSongCh14Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh14Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh15(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.panSongCh15Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh15Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh16(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.panSongCh16Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh16Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh2(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.panSongCh2Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh2Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh3(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.panSongCh3Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh3Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh4(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.panSongCh4Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh4Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh5(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.panSongCh5Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh5Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh6(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.panSongCh6Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh6Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh7(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.panSongCh7Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh7Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh8(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.panSongCh8Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh8Index, value);
        }
    }

    @Override
    public void realmSet$panSongCh9(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.panSongCh9Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.panSongCh9Index, value);
        }
    }

    /**
     * The partOnOff setters are the boolean form of the per-channel pattern. As with isGrandStaff,
     * the value is dropped when f() is true and b() is false.
     */
    @Override
    public void realmSet$partOnOffSongCh1(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh1Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh1Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh10(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh10Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh10Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh11(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh11Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh11Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh12(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh12Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh12Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh13(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh13Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh13Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh14(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh14Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh14Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh15(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh15Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh15Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh16(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh16Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh16Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh2(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh2Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh2Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh3(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh3Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh3Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh4(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh4Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh4Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh5(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh5Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh5Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh6(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh6Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh6Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh7(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh7Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh7Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh8(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh8Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh8Index, value);
        }
    }

    @Override
    public void realmSet$partOnOffSongCh9(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().I(columnInfo.partOnOffSongCh9Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.partOnOffSongCh9Index, value);
        }
    }

    /**
     * quickStart follows the same boolean path: I(...) with true when f() and b() hold, v(...)
     * after d().f() otherwise.
     */
    @Override
    public void realmSet$quickStart(boolean value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().I(columnInfo.quickStartIndex, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().v(columnInfo.quickStartIndex, value);
        }
    }

    /**
     * The recPart setters are per-channel int fields, listed in the same string order as the pan
     * setters. Each must name its own recPartChNIndex, or two channels would share one column.
     */
    @Override
    public void realmSet$recPartCh1(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.recPartCh1Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh1Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh10(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.recPartCh10Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh10Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh11(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.recPartCh11Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh11Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh12(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.recPartCh12Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh12Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh13(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.recPartCh13Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh13Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh14(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.recPartCh14Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh14Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh15(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.recPartCh15Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh15Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh16(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.recPartCh16Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh16Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh2(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.recPartCh2Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh2Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh3(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.recPartCh3Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh3Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh4(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.recPartCh4Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh4Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh5(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.recPartCh5Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh5Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh6(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.recPartCh6Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh6Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh7(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.recPartCh7Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh7Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh8(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.recPartCh8Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh8Index, value);
        }
    }

    @Override
    public void realmSet$recPartCh9(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.recPartCh9Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.recPartCh9Index, value);
        }
    }

    /**
     * relTempoSong has a single column and no per-channel variants. It follows the int path with
     * no bounds applied.
     */
    @Override
    public void realmSet$relTempoSong(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.relTempoSongIndex, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.relTempoSongIndex, value);
        }
    }

    /**
     * revDepthSongAll sits alongside the per-channel revDepth setters but writes to its own index.
     * Setting it leaves the channel columns unchanged.
     */
    @Override
    public void realmSet$revDepthSongAll(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.revDepthSongAllIndex, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongAllIndex, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh1(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.revDepthSongCh1Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh1Index, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh10(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.revDepthSongCh10Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh10Index, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh11(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.revDepthSongCh11Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh11Index, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh12(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.revDepthSongCh12Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh12Index, value);
        }
    }

    /**
     * This is the last setter shown for the revDepth channels. Any further channel needs its own
     * setter and index in the same form.
     */
    @Override
    public void realmSet$revDepthSongCh13(int value) {
        if (proxyState.f()) {
            if (proxyState.b()) {
                final q_2 row = proxyState.e();
                row.c().M(columnInfo.revDepthSongCh13Index, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            proxyState.e().f(columnInfo.revDepthSongCh13Index, value);
        }
    }
}
