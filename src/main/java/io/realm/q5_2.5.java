package io.realm;

import com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Proxy subclass of CNPSongParamModel whose realmSet$ methods override the model's setters. None
 * of them calls super, so the inherited field is not written by these methods. All setters share
 * one two-branch shape, so a change to one branch usually belongs in all of them.
 */
public class q5_2 extends CNPSongParamModel implements RealmObjectProxy {
    /**
     * Each setter takes its column key from one field of a, and the field names track the property
     * names only loosely, so check the pairing when editing. For example, voiceNumSongCh14 uses
     * a.t while revDepthSongCh14 uses a.t1, and songControl uses a.x while songControlEx uses
     * a.x1.
     */
    public a_2 a;
    /**
     * Every setter consults b first to choose its write path. It must be assigned before any
     * setter runs, or the first call throws NullPointerException.
     */
    public ProxyState b;

    /**
     * Stores value in column a.t1. When b.f() holds but b.b() does not, the value is discarded
     * without an error.
     */
    @Override
    public void realmSet$revDepthSongCh14(int value) {
        if (b.f()) {
            // Returning here leaves the row unchanged and raises nothing, so a caller cannot tell
            // that the value was dropped. Every setter in this class has the same silent early
            // return.
            if (!b.b()) {
                return;
            }
            // On this path the cell is addressed by the key a.t1 and the index from row.N(). Every
            // setter passes true as the last argument here.
            final Row row = b.e();
            row.c().M(a.t1, row.N(), value, true);
        } else {
            // b.d().f() runs before the write in every setter on this path. Keep it ahead of the
            // call on b.e().
            b.d().f();
            b.e().f(a.t1, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh15(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.u1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.u1, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh16(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.v1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.v1, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.h1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.h1, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh3(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.i1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.i1, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh4(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.j1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.j1, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh5(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.k1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.k1, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh6(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.l1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.l1, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh7(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.m1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.m1, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh8(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.n1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.n1, value);
        }
    }

    @Override
    public void realmSet$revDepthSongCh9(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.o1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.o1, value);
        }
    }

    @Override
    public void realmSet$songChordLyricOnOff(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.Q1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.Q1, value);
        }
    }

    /**
     * This setter writes a.x; songControlEx below writes a.x1. Keep the two keys apart when
     * copying a setter.
     */
    @Override
    public void realmSet$songControl(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.x, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.x, value);
        }
    }

    @Override
    public void realmSet$songControlEx(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.x1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.x1, value);
        }
    }

    @Override
    public void realmSet$songLyricChordOnOff(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.R1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.R1, value);
        }
    }

    @Override
    public void realmSet$songLyricLanguage(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.S1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.S1, value);
        }
    }

    /**
     * Null never reaches O or a. On the first path it goes to N, and on the second path it goes to
     * k, so both null checks must stay, one per path. An empty string is not null and is written
     * through O or a as given.
     */
    @Override
    public void realmSet$songPosition(String value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            if (value == null) {
                row.c().N(a.y, row.N(), true);
            } else {
                row.c().O(a.y, row.N(), value, true);
            }
        } else {
            b.d().f();
            if (value == null) {
                b.e().k(a.y);
            } else {
                b.e().a(a.y, value);
            }
        }
    }

    @Override
    public void realmSet$songRecFormat(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.z1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.z1, value);
        }
    }

    /**
     * This setter uses a.y1. Plain a.y belongs to songPosition, a String column with its own null
     * handling.
     */
    @Override
    public void realmSet$songRepeatMode(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.y1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.y1, value);
        }
    }

    @Override
    public void realmSet$songScoreAutoChannelSet(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.T1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.T1, value);
        }
    }

    /**
     * Tr1 writes a.U1 and Tr2 writes a.V1. Any int is stored as given.
     */
    @Override
    public void realmSet$songScoreChannelSetTr1(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.U1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.U1, value);
        }
    }

    @Override
    public void realmSet$songScoreChannelSetTr2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.V1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.V1, value);
        }
    }

    @Override
    public void realmSet$songScoreChordOnOff(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.M1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.M1, value);
        }
    }

    @Override
    public void realmSet$songScoreKeySig(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.O1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.O1, value);
        }
    }

    @Override
    public void realmSet$songScoreLyricOnOff(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.N1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.N1, value);
        }
    }

    /**
     * Left writes a.K1 and Right writes a.L1. The two setters differ only in that key.
     */
    @Override
    public void realmSet$songScorePartLeft(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.K1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.K1, value);
        }
    }

    @Override
    public void realmSet$songScorePartRight(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.L1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.L1, value);
        }
    }

    @Override
    public void realmSet$songScoreQuantize(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.P1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.P1, value);
        }
    }

    @Override
    public void realmSet$songScoreSize(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.J1, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.J1, value);
        }
    }

    /**
     * Same null rule as songPosition, on column a.w. Null goes to N or k, and any other string,
     * empty included, goes to O or a.
     */
    @Override
    public void realmSet$songSelect(String value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            if (value == null) {
                row.c().N(a.w, row.N(), true);
            } else {
                row.c().O(a.w, row.N(), value, true);
            }
        } else {
            b.d().f();
            if (value == null) {
                b.e().k(a.w);
            } else {
                b.e().a(a.w, value);
            }
        }
    }

    /**
     * Tempo uses a.d0 and transpose uses a.f0, which fall next to the volume keys starting at
     * a.g0. An off-by-one key here would write the wrong column without any error.
     */
    @Override
    public void realmSet$songTempo(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.d0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.d0, value);
        }
    }

    @Override
    public void realmSet$songTranspose(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.f0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.f0, value);
        }
    }

    /**
     * The track switches map Tr1 to a.A, Tr2 to a.B and Extra to a.C. These capital-letter keys
     * are distinct from the lower-case voiceNum keys.
     */
    @Override
    public void realmSet$trackOnOffExtra(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.C, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.C, value);
        }
    }

    @Override
    public void realmSet$trackOnOffTr1(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.A, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.A, value);
        }
    }

    @Override
    public void realmSet$trackOnOffTr2(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.B, row.N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.B, value);
        }
    }

    /**
     * The voiceNumSongChN setters use a.g through a.v in channel order: Ch1 is g, Ch2 is h, and so
     * on up to Ch16, which is v. The revDepthSongChN setters use the same letters with a 1 suffix,
     * so Ch14 is t1.
     */
    @Override
    public void realmSet$voiceNumSongCh1(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.g, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.g, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh10(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.p, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.p, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh11(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.q, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.q, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh12(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.r, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.r, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh13(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.s, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.s, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh14(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.t, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.t, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh15(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.u, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.u, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh16(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.v, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.v, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh2(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.h, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.h, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh3(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.i, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.i, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh4(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.j, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.j, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh5(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.k, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.k, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh6(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.l, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.l, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh7(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.m, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.m, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh8(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.n, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.n, value);
        }
    }

    @Override
    public void realmSet$voiceNumSongCh9(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.o, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.o, value);
        }
    }

    /**
     * Volume columns sit one letter past the voiceNum ones because All takes g0. Ch1 is h0 where
     * voiceNumSongCh1 is g, and Ch10 is q0 where voiceNumSongCh10 is p. Values pass through with
     * no range check, negatives included.
     */
    @Override
    public void realmSet$volumeSongAll(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.g0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.g0, value);
        }
    }

    @Override
    public void realmSet$volumeSongCh1(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.h0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.h0, value);
        }
    }

    @Override
    public void realmSet$volumeSongCh10(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.q0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.q0, value);
        }
    }

    @Override
    public void realmSet$volumeSongCh11(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.r0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.r0, value);
        }
    }

    @Override
    public void realmSet$volumeSongCh12(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.s0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.s0, value);
        }
    }

    @Override
    public void realmSet$volumeSongCh13(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.t0, row.N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.t0, value);
        }
    }

}
