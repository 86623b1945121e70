/*
 * Maps CNPSongModel onto a Realm table of that name with 22 columns: a string id searched as the
 * primary key, the ints order and type, the booleans unselectable and isFavorite, and seventeen
 * more strings. Each instance getter and setter pairs a column value from a, an a_2 built from the
 * schema, with the Row reached through b. The static methods do the rest: g builds the schema, d
 * copies an object in (finishing in l onto a row with the same id, or in c as a new row), i and j
 * write a row from an object's getters without making a proxy, k wraps an existing Row, and f
 * turns a managed object back into a plain CNPSongModel. d and k load the object context from
 * BaseRealm.E.get() with g(...) before constructing a proxy, because the constructor path takes
 * its state from that context. Equality and hashing use the realm's G() string, the table's r()
 * name and the row's N() value, not field values.
 */
package io.realm;

import com.dalratix.sp_front.repository.realm.datamodel.CNPSongModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Realm proxy for {@link CNPSongModel}.
 */
public class CNPSongModelRealmProxy extends CNPSongModel
    implements RealmObjectProxy {

    /**
     * Schema for the CNPSongModel table. g() builds it once when the class is initialised, and h()
     * hands it out. Because it is static, every proxy shares the same instance.
     */
    public static final OsObjectSchemaInfo c = g();

    /**
     * Column values for this object's table, filled in by b() from the object context. Every
     * accessor reads its column from here; for example, realmGet$order uses a.f and
     * realmSet$title_en uses a.j.
     */
    public CNPSongModelRealmProxy.a_2 a;
    /**
     * Per-object state, returned by a(). Accessors get the realm from b.d() and the Row from
     * b.e(), and setters branch on b.f() and b.b(). It stays null until b() assigns it.
     */
    public t1_2 b;

    /**
     * Fields a and b have no initializer, so values stored in them while the CNPSongModel
     * constructor runs are still there in this body. b must already be non-null here, or b.h()
     * throws NullPointerException. d() and k() construct proxies only after loading the object
     * context that b() reads.
     */
    public CNPSongModelRealmProxy() {
        b.h();
    }

    @Override
    public void b() {
        // Setup runs at most once per object. Once b is set, later calls return at once, so a
        // context loaded later for a different row cannot replace this object's a or b.
        if (b != null) {
            return;
        }
        // d() and k() call g(...) on the object from BaseRealm.E.get() just before constructing a
        // proxy, and call a() just after. That is how this read sees the realm, row and column
        // values they loaded.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        // The value c() yields is cast to a_2. d() passes an a_2, and k() passes
        // realm.O().f(CNPSongModel.class), which i() also casts to a_2; any other ColumnInfo makes
        // this cast throw ClassCastException.
        this.a = (CNPSongModelRealmProxy.a_2) context.c();
        // b is assigned before the four calls below because each call is made on the field itself.
        // Its non-null value also makes any later call to b() take the early return.
        this.b = new t1_2(this);
        b.j(context.e());
        b.k(context.f());
        b.g(context.b());
        b.i(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Every getter calls b.d().f() on the realm before reading. id is the column d(), i() and
        // j() search by value to find an existing row.
        b.d().f();
        return (java.lang.String) b.e().J(a.e);
    }

    @Override
    public void realmSet$id(String value) {
        // No path here stores value. When b.f() is true the call returns silently; otherwise it
        // calls b.d().f() and then throws RealmException, so id stays fixed once the row exists.
        if (b.f()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        b.d().f();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$order() {
        // Ints are read with A(...) and written with f(...) or M(...), while strings use J(...)
        // and a(...) or O(...).
        b.d().f();
        return (int) b.e().A(a.f);
    }

    @Override
    public void realmSet$order(int value) {
        // There are two write paths. When b.f() is true, the value is written through the row's
        // table only if b.b() also holds; it passes row.N(), the value hashCode and equals treat
        // as the row index, plus a final true. Otherwise the value goes straight to the Row after
        // b.d().f(). Unlike the string setters, this one has no null branch.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.f, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$path_en() {
        // path_en is read from column a.g. The schema leaves all three of its flags false.
        b.d().f();
        return (java.lang.String) b.e().J(a.g);
    }

    @Override
    public void realmSet$path_en(String value) {
        // Same two paths as realmSet$order, each with its own null branch. Null goes to N(...) on
        // the table or k(...) on the Row, and any other string goes to O(...) or a(...), so a null
        // is never handed to a string writer. Every string setter below has this exact shape with
        // its own column from a.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            if (value == null) {
                row.c().N(a.g, row.N(), true);
            } else {
                row.c().O(a.g, row.N(), value, true);
            }
            return;
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.g);
        } else {
            b.e().a(a.g, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$path_jp() {
        // Reads column a.h, the value f() copies into a detached object and toString prints as
        // path_jp.
        b.d().f();
        return (java.lang.String) b.e().J(a.h);
    }

    @Override
    public void realmSet$path_jp(String value) {
        // Column a.h. The null and non-null branches match realmSet$path_en, so passing null here
        // clears path_jp.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            if (value == null) {
                row.c().N(a.h, row.N(), true);
            } else {
                row.c().O(a.h, row.N(), value, true);
            }
            return;
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.h);
        } else {
            b.e().a(a.h, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title_jp() {
        // title_jp is one of the six columns g() marks with the second flag. Reads go through a.i
        // the same way as for every other string.
        b.d().f();
        return (java.lang.String) b.e().J(a.i);
    }

    @Override
    public void realmSet$title_jp(String value) {
        // Column a.i. The second schema flag does not change this write path, which is identical
        // to realmSet$path_en.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            if (value == null) {
                row.c().N(a.i, row.N(), true);
            } else {
                row.c().O(a.i, row.N(), value, true);
            }
            return;
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.i);
        } else {
            b.e().a(a.i, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title_en() {
        // Reads column a.j, the second of the two title columns g() flags.
        b.d().f();
        return (java.lang.String) b.e().J(a.j);
    }

    @Override
    public void realmSet$title_en(String value) {
        // Column a.j. A null clears the column through N(...) or k(...) rather than writing an
        // empty string.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            if (value == null) {
                row.c().N(a.j, row.N(), true);
            } else {
                row.c().O(a.j, row.N(), value, true);
            }
            return;
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.j);
        } else {
            b.e().a(a.j, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title_cn() {
        // title_cn, unlike title_jp and title_en, is not marked with the second schema flag.
        b.d().f();
        return (java.lang.String) b.e().J(a.k);
    }

    @Override
    public void realmSet$title_cn(String value) {
        // Column a.k. It uses the same two paths and null handling as the other string setters.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            if (value == null) {
                row.c().N(a.k, row.N(), true);
            } else {
                row.c().O(a.k, row.N(), value, true);
            }
            return;
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.k);
        } else {
            b.e().a(a.k, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$composer_jp() {
        // Reads column a.l, one of the two composer columns g() flags.
        b.d().f();
        return (java.lang.String) b.e().J(a.l);
    }

    @Override
    public void realmSet$composer_jp(String value) {
        // Column a.l. When b.f() is true and b.b() is false, the value is dropped without any
        // write.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            if (value == null) {
                row.c().N(a.l, row.N(), true);
            } else {
                row.c().O(a.l, row.N(), value, true);
            }
            return;
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.l);
        } else {
            b.e().a(a.l, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$composer_en() {
        // Reads column a.m, the flagged en composer column.
        b.d().f();
        return (java.lang.String) b.e().J(a.m);
    }

    @Override
    public void realmSet$composer_en(String value) {
        // Column a.m. Writes through the table pass true as the last argument; writes through the
        // Row pass no such flag.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            if (value == null) {
                row.c().N(a.m, row.N(), true);
            } else {
                row.c().O(a.m, row.N(), value, true);
            }
            return;
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.m);
        } else {
            b.e().a(a.m, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$composer_cn() {
        // Reads column a.n. composer_cn carries no schema flag.
        b.d().f();
        return (java.lang.String) b.e().J(a.n);
    }

    @Override
    public void realmSet$composer_cn(String value) {
        // Column a.n. It has the same shape as realmSet$path_en.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            if (value == null) {
                row.c().N(a.n, row.N(), true);
            } else {
                row.c().O(a.n, row.N(), value, true);
            }
            return;
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.n);
        } else {
            b.e().a(a.n, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$category1_id() {
        // category1_id, like category2_id, is an unflagged string column read through a.o.
        b.d().f();
        return (java.lang.String) b.e().J(a.o);
    }

    @Override
    public void realmSet$category1_id(String value) {
        // Column a.o. It has the same null handling as the other string setters.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            if (value == null) {
                row.c().N(a.o, row.N(), true);
            } else {
                row.c().O(a.o, row.N(), value, true);
            }
            return;
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.o);
        } else {
            b.e().a(a.o, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$category1_jp() {
        // Reads column a.p, the first of the four category name columns g() flags.
        b.d().f();
        return (java.lang.String) b.e().J(a.p);
    }

    @Override
    public void realmSet$category1_jp(String value) {
        // Column a.p. It has the same two paths as realmSet$path_en.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            if (value == null) {
                row.c().N(a.p, row.N(), true);
            } else {
                row.c().O(a.p, row.N(), value, true);
            }
            return;
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.p);
        } else {
            b.e().a(a.p, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$category1_en() {
        // Reads column a.q, the flagged en name for category1.
        b.d().f();
        return (java.lang.String) b.e().J(a.q);
    }

    @Override
    public void realmSet$category1_en(String value) {
        // Column a.q. A null value takes the N(...) or k(...) call.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            if (value == null) {
                row.c().N(a.q, row.N(), true);
            } else {
                row.c().O(a.q, row.N(), value, true);
            }
            return;
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.q);
        } else {
            b.e().a(a.q, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$category1_cn() {
        // Reads column a.r. category1_cn is unflagged, like the other cn columns.
        b.d().f();
        return (java.lang.String) b.e().J(a.r);
    }

    @Override
    public void realmSet$category1_cn(String value) {
        // Column a.r. It has the same shape as the other string setters.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            if (value == null) {
                row.c().N(a.r, row.N(), true);
            } else {
                row.c().O(a.r, row.N(), value, true);
            }
            return;
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.r);
        } else {
            b.e().a(a.r, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$category2_id() {
        // Reads column a.s, the id string for category2.
        b.d().f();
        return (java.lang.String) b.e().J(a.s);
    }

    @Override
    public void realmSet$category2_id(String value) {
        // Column a.s. It has the same two paths and null handling as realmSet$category1_id.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            if (value == null) {
                row.c().N(a.s, row.N(), true);
            } else {
                row.c().O(a.s, row.N(), value, true);
            }
            return;
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.s);
        } else {
            b.e().a(a.s, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$category2_jp() {
        // Reads column a.t, a flagged category2 name column.
        b.d().f();
        return (java.lang.String) b.e().J(a.t);
    }

    @Override
    public void realmSet$category2_jp(String value) {
        // Column a.t. It follows the realmSet$path_en pattern.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            if (value == null) {
                row.c().N(a.t, row.N(), true);
            } else {
                row.c().O(a.t, row.N(), value, true);
            }
            return;
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.t);
        } else {
            b.e().a(a.t, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$category2_en() {
        // Reads column a.u, the flagged en name for category2.
        b.d().f();
        return (java.lang.String) b.e().J(a.u);
    }

    @Override
    public void realmSet$category2_en(String value) {
        // Column a.u. It has the same two paths as the other string setters.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            if (value == null) {
                row.c().N(a.u, row.N(), true);
            } else {
                row.c().O(a.u, row.N(), value, true);
            }
            return;
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.u);
        } else {
            b.e().a(a.u, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$category2_cn() {
        // Reads column a.v, the last of the unflagged cn columns.
        b.d().f();
        return (java.lang.String) b.e().J(a.v);
    }

    @Override
    public void realmSet$category2_cn(String value) {
        // Column a.v. A null clears the column.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            if (value == null) {
                row.c().N(a.v, row.N(), true);
            } else {
                row.c().O(a.v, row.N(), value, true);
            }
            return;
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.v);
        } else {
            b.e().a(a.v, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$type() {
        // type shares the int read path of realmGet$order, but on column a.w.
        b.d().f();
        return (int) b.e().A(a.w);
    }

    @Override
    public void realmSet$type(int value) {
        // Column a.w. It has the same two paths as realmSet$order, with no null case.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.w, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.w, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$iconID() {
        // Reads column a.x. iconID carries no schema flag.
        b.d().f();
        return (java.lang.String) b.e().J(a.x);
    }

    @Override
    public void realmSet$iconID(String value) {
        // Column a.x. It has the same null handling as realmSet$path_en.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            if (value == null) {
                row.c().N(a.x, row.N(), true);
            } else {
                row.c().O(a.x, row.N(), value, true);
            }
            return;
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.x);
        } else {
            b.e().a(a.x, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$unselectable() {
        // Booleans are read with z(...) and written with v(...) on the Row or I(...) on the table,
        // the boolean counterparts of the int calls above.
        b.d().f();
        return (boolean) b.e().z(a.y);
    }

    @Override
    public void realmSet$unselectable(boolean value) {
        // Column a.y. It has the same two-path shape as realmSet$order, with no null branch.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.y, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().v(a.y, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isFavorite() {
        // Reads column a.z, the last column in the schema order.
        b.d().f();
        return (boolean) b.e().z(a.z);
    }

    @Override
    public void realmSet$isFavorite(boolean value) {
        // Column a.z. It mirrors realmSet$unselectable.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.z, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().v(a.z, value);
    }

    @Override
    public t1_2 a() {
        return b;
    }

    /**
     * Declares the table's columns in the order a_2 lists its fields. For each b(...) call, the
     * first flag is true only for id, the column searched by value. The second is true only for
     * the jp and en title, composer and category name columns. The third is true only for the two
     * int and two boolean columns, the ones whose setters have no null branch.
     */
    public static OsObjectSchemaInfo g() {
        // The 22 here must match the number of b(...) calls below and the super(22) in a_2.
        // "CNPSongModel" must match the name a_2 looks up. Adding a column means changing all of
        // these together with a_2's fields, its b(src, dst), and every copy method.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CNPSongModel", false, 22, 0);
        builder.b("", "id", RealmFieldType.STRING, true, false, false);
        builder.b("", "order", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "path_en", RealmFieldType.STRING, false, false, false);
        builder.b("", "path_jp", RealmFieldType.STRING, false, false, false);
        builder.b("", "title_jp", RealmFieldType.STRING, false, true, false);
        builder.b("", "title_en", RealmFieldType.STRING, false, true, false);
        builder.b("", "title_cn", RealmFieldType.STRING, false, false, false);
        builder.b("", "composer_jp", RealmFieldType.STRING, false, true, false);
        builder.b("", "composer_en", RealmFieldType.STRING, false, true, false);
        builder.b("", "composer_cn", RealmFieldType.STRING, false, false, false);
        builder.b("", "category1_id", RealmFieldType.STRING, false, false, false);
        builder.b("", "category1_jp", RealmFieldType.STRING, false, true, false);
        builder.b("", "category1_en", RealmFieldType.STRING, false, true, false);
        builder.b("", "category1_cn", RealmFieldType.STRING, false, false, false);
        builder.b("", "category2_id", RealmFieldType.STRING, false, false, false);
        builder.b("", "category2_jp", RealmFieldType.STRING, false, true, false);
        builder.b("", "category2_en", RealmFieldType.STRING, false, true, false);
        builder.b("", "category2_cn", RealmFieldType.STRING, false, false, false);
        builder.b("", "type", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "iconID", RealmFieldType.STRING, false, false, false);
        builder.b("", "unselectable", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "isFavorite", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo h() {
        // Returns the shared schema built once by g(), so repeated calls return the same object.
        return c;
    }

    public static CNPSongModelRealmProxy.a_2 e(OsSchemaInfo schemaInfo) {
        // Builds a fresh a_2 on each call, resolving columns from whatever schemaInfo is passed
        // in.
        return new CNPSongModelRealmProxy.a_2(schemaInfo);
    }

    /**
     * Holds one long per column, in schema order: e id, f order, g path_en, h path_jp, i title_jp,
     * j title_en, k title_cn, l to n composer jp/en/cn, o to r category1 id/jp/en/cn, s to v
     * category2 id/jp/en/cn, w type, x iconID, y unselectable, z isFavorite.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;
        public long p;
        public long q;
        public long r;
        public long s;
        public long t;
        public long u;
        public long v;
        public long w;
        public long x;
        public long y;
        public long z;

        /**
         * Stores, for each column, what a(name, name, schema) returns, using the CNPSongModel
         * entry of schemaInfo. The super(22) count matches the 22 assignments.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(22);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CNPSongModel");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("order", "order", objectSchemaInfo);
            this.g = a("path_en", "path_en", objectSchemaInfo);
            this.h = a("path_jp", "path_jp", objectSchemaInfo);
            this.i = a("title_jp", "title_jp", objectSchemaInfo);
            this.j = a("title_en", "title_en", objectSchemaInfo);
            this.k = a("title_cn", "title_cn", objectSchemaInfo);
            this.l = a("composer_jp", "composer_jp", objectSchemaInfo);
            this.m = a("composer_en", "composer_en", objectSchemaInfo);
            this.n = a("composer_cn", "composer_cn", objectSchemaInfo);
            this.o = a("category1_id", "category1_id", objectSchemaInfo);
            this.p = a("category1_jp", "category1_jp", objectSchemaInfo);
            this.q = a("category1_en", "category1_en", objectSchemaInfo);
            this.r = a("category1_cn", "category1_cn", objectSchemaInfo);
            this.s = a("category2_id", "category2_id", objectSchemaInfo);
            this.t = a("category2_jp", "category2_jp", objectSchemaInfo);
            this.u = a("category2_en", "category2_en", objectSchemaInfo);
            this.v = a("category2_cn", "category2_cn", objectSchemaInfo);
            this.w = a("type", "type", objectSchemaInfo);
            this.x = a("iconID", "iconID", objectSchemaInfo);
            this.y = a("unselectable", "unselectable", objectSchemaInfo);
            this.z = a("isFavorite", "isFavorite", objectSchemaInfo);
        }

        @SuppressWarnings("AutoBoxing")
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final CNPSongModelRealmProxy.a_2 src_ = (CNPSongModelRealmProxy.a_2) src;
            final CNPSongModelRealmProxy.a_2 dst_ = (CNPSongModelRealmProxy.a_2) dst;
            dst_.e = src_.e;
            dst_.f = src_.f;
            dst_.g = src_.g;
            dst_.h = src_.h;
            dst_.i = src_.i;
            dst_.j = src_.j;
            dst_.k = src_.k;
            dst_.l = src_.l;
            dst_.m = src_.m;
            dst_.n = src_.n;
            dst_.o = src_.o;
            dst_.p = src_.p;
            dst_.q = src_.q;
            dst_.r = src_.r;
            dst_.s = src_.s;
            dst_.t = src_.t;
            dst_.u = src_.u;
            dst_.v = src_.v;
            dst_.w = src_.w;
            dst_.x = src_.x;
            dst_.y = src_.y;
            dst_.z = src_.z;
        }
    }

    /**
     * Returns a managed CNPSongModel for object. Objects already in this realm, or already in
     * cache, come back as they are. With update true and a row holding the same id, that row is
     * overwritten through l(); otherwise c() inserts a new row. cache and flags pass through to
     * c() or l().
     */
    public static CNPSongModel d(Realm realm, CNPSongModelRealmProxy.a_2 columnInfo, CNPSongModel object, boolean update, Map cache, Set flags) {
        // Only a live, non-frozen proxy already attached to a realm is checked here. A differing v
        // between the two realms raises IllegalArgumentException, and an equal G() returns object
        // itself with no copy. Plain and frozen objects fall through to the copy below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().d() != null) {
                BaseRealm otherRealm = proxy.a().d();
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.G().equals(realm.G())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        // cache maps source objects to proxies already produced with the same map. A hit returns
        // that proxy before any table lookup, so one source object never yields two managed
        // copies.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (CNPSongModel) cachedRealmObject;
        }

        CNPSongModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.k0(CNPSongModel.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.realmGet$id();
            long rowIndex;
            // A null id is looked up with g(pk), any other id with h(pk, value). For example, if
            // no row holds id "a", the lookup gives -1, canUpdate turns false, and the object goes
            // to c() as a new row.
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.h(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The proxy is constructed over table.u(rowIndex) through the loaded context. a()
                // sits in finally, so the context is released even if construction throws. The
                // proxy is cached before l() writes its fields.
                try {
                    objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new CNPSongModelRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // canUpdate is true only when update was requested and a row matched. Then l() rewrites
        // that row; otherwise c() inserts, still receiving the caller's original update flag.
        return (canUpdate) ? l(realm, columnInfo, realmObject, object, cache, flags) : c(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row holding all 22 values of newObject, id included. A cache hit for newObject
     * returns the earlier copy instead.
     */
    public static CNPSongModel c(Realm realm, CNPSongModelRealmProxy.a_2 columnInfo, CNPSongModel newObject, boolean update, Map cache, Set flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CNPSongModel) cachedRealmObject;
        }

        Table table = realm.k0(CNPSongModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.m0(columnInfo.e, newObject.realmGet$id());
        // Strings are passed with m0, ints with h0 and booleans with c0, each paired with its
        // column from columnInfo.
        builder.h0(columnInfo.f, newObject.realmGet$order());
        builder.m0(columnInfo.g, newObject.realmGet$path_en());
        builder.m0(columnInfo.h, newObject.realmGet$path_jp());
        builder.m0(columnInfo.i, newObject.realmGet$title_jp());
        builder.m0(columnInfo.j, newObject.realmGet$title_en());
        builder.m0(columnInfo.k, newObject.realmGet$title_cn());
        builder.m0(columnInfo.l, newObject.realmGet$composer_jp());
        builder.m0(columnInfo.m, newObject.realmGet$composer_en());
        builder.m0(columnInfo.n, newObject.realmGet$composer_cn());
        builder.m0(columnInfo.o, newObject.realmGet$category1_id());
        builder.m0(columnInfo.p, newObject.realmGet$category1_jp());
        builder.m0(columnInfo.q, newObject.realmGet$category1_en());
        builder.m0(columnInfo.r, newObject.realmGet$category1_cn());
        builder.m0(columnInfo.s, newObject.realmGet$category2_id());
        builder.m0(columnInfo.t, newObject.realmGet$category2_jp());
        builder.m0(columnInfo.u, newObject.realmGet$category2_en());
        builder.m0(columnInfo.v, newObject.realmGet$category2_cn());
        builder.h0(columnInfo.w, newObject.realmGet$type());
        builder.m0(columnInfo.x, newObject.realmGet$iconID());
        builder.c0(columnInfo.y, newObject.realmGet$unselectable());
        builder.c0(columnInfo.z, newObject.realmGet$isFavorite());

        // n0() yields the Row that k() wraps in a fresh proxy. Caching newObject against that
        // proxy makes a repeat call with the same map return it instead of inserting again.
        CNPSongModelRealmProxy realmObjectCopy = k(realm, builder.n0());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object into the table by id without creating a proxy, and returns the row's index. A
     * live proxy already in a realm with the same G() short-circuits to its own row's N(), writing
     * and caching nothing.
     */
    public static long i(Realm realm, CNPSongModel object, Map cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.a().d() != null && proxy.a().d().G().equals(realm.G())) {
                return proxy.a().e().N();
            }
        }
        Table table = realm.k0(CNPSongModel.class);
        // The raw table pointer feeds the static Table.native* calls below, which take the column
        // and row as plain longs.
        long tableNativePtr = table.getNativePtr();
        CNPSongModelRealmProxy.a_2 columnInfo = (CNPSongModelRealmProxy.a_2) realm.O().f(CNPSongModel.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        // A null id is found with nativeFindFirstNull and any other with nativeFindFirstString.
        // Both give -1 when no row holds the id.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // If no row holds the id, a new row keyed by it is created. If one exists, it is reused
        // after Table.Q(primaryKeyValue), a call j() does not make.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.Q(primaryKeyValue);
        }
        // Here cache maps objects to row indices as Long values, unlike the proxies d() and c()
        // store.
        cache.put(object, rowIndex);
        // Ints and booleans are always written, so the row takes object's order, type,
        // unselectable and isFavorite even when other fields are skipped.
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$order(), false);
        String realmGet$path_en = object.realmGet$path_en();
        // A null string is skipped rather than written, so a reused row keeps what that column
        // held. For example, a row whose path_en is "a" still has "a" after writing an object
        // whose path_en is null.
        if (realmGet$path_en != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$path_en, false);
        }
        String realmGet$path_jp = object.realmGet$path_jp();
        if (realmGet$path_jp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$path_jp, false);
        }
        String realmGet$title_jp = object.realmGet$title_jp();
        if (realmGet$title_jp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$title_jp, false);
        }
        String realmGet$title_en = object.realmGet$title_en();
        if (realmGet$title_en != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$title_en, false);
        }
        String realmGet$title_cn = object.realmGet$title_cn();
        if (realmGet$title_cn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$title_cn, false);
        }
        String realmGet$composer_jp = object.realmGet$composer_jp();
        if (realmGet$composer_jp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$composer_jp, false);
        }
        String realmGet$composer_en = object.realmGet$composer_en();
        if (realmGet$composer_en != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$composer_en, false);
        }
        String realmGet$composer_cn = object.realmGet$composer_cn();
        if (realmGet$composer_cn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$composer_cn, false);
        }
        // Category columns follow the same skip-on-null rule as every string column in this
        // method.
        String realmGet$category1_id = object.realmGet$category1_id();
        if (realmGet$category1_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$category1_id, false);
        }
        String realmGet$category1_jp = object.realmGet$category1_jp();
        if (realmGet$category1_jp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$category1_jp, false);
        }
        String realmGet$category1_en = object.realmGet$category1_en();
        if (realmGet$category1_en != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$category1_en, false);
        }
        String realmGet$category1_cn = object.realmGet$category1_cn();
        if (realmGet$category1_cn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$category1_cn, false);
        }
        String realmGet$category2_id = object.realmGet$category2_id();
        if (realmGet$category2_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$category2_id, false);
        }
        String realmGet$category2_jp = object.realmGet$category2_jp();
        if (realmGet$category2_jp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$category2_jp, false);
        }
        String realmGet$category2_en = object.realmGet$category2_en();
        if (realmGet$category2_en != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$category2_en, false);
        }
        String realmGet$category2_cn = object.realmGet$category2_cn();
        if (realmGet$category2_cn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$category2_cn, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$type(), false);
        // iconID is written only when non-null, like the other strings.
        String realmGet$iconID = object.realmGet$iconID();
        if (realmGet$iconID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, realmGet$iconID, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.y, rowIndex, object.realmGet$unselectable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.z, rowIndex, object.realmGet$isFavorite(), false);
        // The returned index is the same value stored in cache for object.
        return rowIndex;
    }

    /**
     * Same lookup, cache entry and return value as i(). The differences: a matching row is reused
     * without Table.Q, and every string column is written, with null written as null. Afterwards
     * the row mirrors object in all 22 columns.
     */
    public static long j(Realm realm, CNPSongModel object, Map cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.a().d() != null && proxy.a().d().G().equals(realm.G())) {
                return proxy.a().e().N();
            }
        }
        Table table = realm.k0(CNPSongModel.class);
        long tableNativePtr = table.getNativePtr();
        CNPSongModelRealmProxy.a_2 columnInfo = (CNPSongModelRealmProxy.a_2) realm.O().f(CNPSongModel.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing row is created; an existing one is reused and fully overwritten below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$order(), false);
        String realmGet$path_en = object.realmGet$path_en();
        if (realmGet$path_en != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$path_en, false);
        } else {
            // Unlike i(), a null string clears the column through nativeSetNull. A reused row
            // whose path_en was "a" ends up null when object's path_en is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$path_jp = object.realmGet$path_jp();
        if (realmGet$path_jp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$path_jp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$title_jp = object.realmGet$title_jp();
        if (realmGet$title_jp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$title_jp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$title_en = object.realmGet$title_en();
        if (realmGet$title_en != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$title_en, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$title_cn = object.realmGet$title_cn();
        if (realmGet$title_cn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$title_cn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$composer_jp = object.realmGet$composer_jp();
        if (realmGet$composer_jp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$composer_jp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$composer_en = object.realmGet$composer_en();
        if (realmGet$composer_en != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$composer_en, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String realmGet$composer_cn = object.realmGet$composer_cn();
        if (realmGet$composer_cn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$composer_cn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String realmGet$category1_id = object.realmGet$category1_id();
        if (realmGet$category1_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$category1_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        String realmGet$category1_jp = object.realmGet$category1_jp();
        if (realmGet$category1_jp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$category1_jp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        String realmGet$category1_en = object.realmGet$category1_en();
        if (realmGet$category1_en != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$category1_en, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        String realmGet$category1_cn = object.realmGet$category1_cn();
        if (realmGet$category1_cn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$category1_cn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        String realmGet$category2_id = object.realmGet$category2_id();
        if (realmGet$category2_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$category2_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
        }
        String realmGet$category2_jp = object.realmGet$category2_jp();
        if (realmGet$category2_jp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$category2_jp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        String realmGet$category2_en = object.realmGet$category2_en();
        if (realmGet$category2_en != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$category2_en, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
        }
        String realmGet$category2_cn = object.realmGet$category2_cn();
        if (realmGet$category2_cn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$category2_cn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
        }
        // type and the two booleans are written unconditionally, as in i().
        Table.nativeSetLong(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$type(), false);
        String realmGet$iconID = object.realmGet$iconID();
        if (realmGet$iconID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, realmGet$iconID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.y, rowIndex, object.realmGet$unselectable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.z, rowIndex, object.realmGet$isFavorite(), false);
        return rowIndex;
    }

    /**
     * Wraps row in a new proxy. It loads the context with the realm, the row and
     * realm.O().f(CNPSongModel.class), builds the proxy so b() reads them, then calls a(). Here
     * a() follows construction directly rather than sitting in a finally block as in d().
     */
    public static CNPSongModelRealmProxy k(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        objectContext.g(realm, row, realm.O().f(CNPSongModel.class), false, Collections.emptyList());
        CNPSongModelRealmProxy obj = new CNPSongModelRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Builds a plain CNPSongModel holding realmObject's 22 values. cache, keyed by the managed
     * object, makes repeated visits share one copy. Depths above maxDepth and a null realmObject
     * give null.
     */
    public static CNPSongModel f(CNPSongModel realmObject, int currentDepth, int maxDepth, Map cache) {
        // For example, with maxDepth 0, a call at depth 0 copies and a call at depth 1 returns
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        CNPSongModel unmanagedObject;
        // Suppose a copy was cached when cachedObject.a was 2. A visit at depth 3 returns that
        // copy as is. A visit at depth 1 takes the else branch: it sets a to 1 and copies the
        // fields into the same object again.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (CNPSongModel)cachedObject.b;
            } else {
                unmanagedObject = (CNPSongModel)cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new CNPSongModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        }
        // realmObject must be a RealmObjectProxy; any other CNPSongModel makes this cast throw
        // ClassCastException.
        Realm realm = (Realm)((RealmObjectProxy) realmObject).a().d();
        // unmanagedObject is always a plain CNPSongModel, never a CNPSongModelRealmProxy, so the throwing id setter
        // of this class is not reached.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        // Each value is read through realmObject's getters, so each read goes through that proxy's
        // b.d().f() and its own column from a.
        unmanagedObject.realmSet$order(realmObject.realmGet$order());
        unmanagedObject.realmSet$path_en(realmObject.realmGet$path_en());
        unmanagedObject.realmSet$path_jp(realmObject.realmGet$path_jp());
        unmanagedObject.realmSet$title_jp(realmObject.realmGet$title_jp());
        unmanagedObject.realmSet$title_en(realmObject.realmGet$title_en());
        unmanagedObject.realmSet$title_cn(realmObject.realmGet$title_cn());
        unmanagedObject.realmSet$composer_jp(realmObject.realmGet$composer_jp());
        unmanagedObject.realmSet$composer_en(realmObject.realmGet$composer_en());
        unmanagedObject.realmSet$composer_cn(realmObject.realmGet$composer_cn());
        unmanagedObject.realmSet$category1_id(realmObject.realmGet$category1_id());
        unmanagedObject.realmSet$category1_jp(realmObject.realmGet$category1_jp());
        unmanagedObject.realmSet$category1_en(realmObject.realmGet$category1_en());
        unmanagedObject.realmSet$category1_cn(realmObject.realmGet$category1_cn());
        unmanagedObject.realmSet$category2_id(realmObject.realmGet$category2_id());
        unmanagedObject.realmSet$category2_jp(realmObject.realmGet$category2_jp());
        unmanagedObject.realmSet$category2_en(realmObject.realmGet$category2_en());
        unmanagedObject.realmSet$category2_cn(realmObject.realmGet$category2_cn());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$iconID(realmObject.realmGet$iconID());
        unmanagedObject.realmSet$unselectable(realmObject.realmGet$unselectable());
        unmanagedObject.realmSet$isFavorite(realmObject.realmGet$isFavorite());

        // The returned object is the one stored in cache, so later visits through the same map see
        // these values.
        return unmanagedObject;
    }

    /**
     * Writes all 22 values of newObject through an OsObjectBuilder on this realm's table, using
     * flags, and returns realmObject. realmObject is the proxy d() created over the row whose id
     * matched; it is never written through its own setters.
     */
    public static CNPSongModel l(Realm realm, CNPSongModelRealmProxy.a_2 columnInfo, CNPSongModel realmObject, CNPSongModel newObject, Map cache, Set flags) {
        Table table = realm.k0(CNPSongModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is included even though it already matches the row, since d() only calls this after
        // finding the row by that id.
        builder.m0(columnInfo.e, newObject.realmGet$id());
        builder.h0(columnInfo.f, newObject.realmGet$order());
        builder.m0(columnInfo.g, newObject.realmGet$path_en());
        builder.m0(columnInfo.h, newObject.realmGet$path_jp());
        builder.m0(columnInfo.i, newObject.realmGet$title_jp());
        builder.m0(columnInfo.j, newObject.realmGet$title_en());
        builder.m0(columnInfo.k, newObject.realmGet$title_cn());
        builder.m0(columnInfo.l, newObject.realmGet$composer_jp());
        builder.m0(columnInfo.m, newObject.realmGet$composer_en());
        builder.m0(columnInfo.n, newObject.realmGet$composer_cn());
        builder.m0(columnInfo.o, newObject.realmGet$category1_id());
        builder.m0(columnInfo.p, newObject.realmGet$category1_jp());
        builder.m0(columnInfo.q, newObject.realmGet$category1_en());
        builder.m0(columnInfo.r, newObject.realmGet$category1_cn());
        builder.m0(columnInfo.s, newObject.realmGet$category2_id());
        builder.m0(columnInfo.t, newObject.realmGet$category2_jp());
        builder.m0(columnInfo.u, newObject.realmGet$category2_en());
        builder.m0(columnInfo.v, newObject.realmGet$category2_cn());
        builder.h0(columnInfo.w, newObject.realmGet$type());
        builder.m0(columnInfo.x, newObject.realmGet$iconID());
        builder.c0(columnInfo.y, newObject.realmGet$unselectable());
        builder.c0(columnInfo.z, newObject.realmGet$isFavorite());
        // o0() applies the values collected above. Before it runs, nothing has reached the table.
        builder.o0();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // RealmObject.isValid is checked first, so no getter, and so no b.d().f() call, runs on an
        // invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CNPSongModel = proxy[");
        stringBuilder.append("{id:");
        // Output looks like CNPSongModel = proxy[{id:x},{order:3},...,{isFavorite:false}]. A null
        // string prints as the text null, and each string getter is called twice, once for the
        // test and once for the value.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(realmGet$order());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{path_en:");
        stringBuilder.append(realmGet$path_en() != null ? realmGet$path_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{path_jp:");
        stringBuilder.append(realmGet$path_jp() != null ? realmGet$path_jp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title_jp:");
        stringBuilder.append(realmGet$title_jp() != null ? realmGet$title_jp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title_en:");
        stringBuilder.append(realmGet$title_en() != null ? realmGet$title_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title_cn:");
        stringBuilder.append(realmGet$title_cn() != null ? realmGet$title_cn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{composer_jp:");
        stringBuilder.append(realmGet$composer_jp() != null ? realmGet$composer_jp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{composer_en:");
        stringBuilder.append(realmGet$composer_en() != null ? realmGet$composer_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{composer_cn:");
        stringBuilder.append(realmGet$composer_cn() != null ? realmGet$composer_cn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category1_id:");
        stringBuilder.append(realmGet$category1_id() != null ? realmGet$category1_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category1_jp:");
        stringBuilder.append(realmGet$category1_jp() != null ? realmGet$category1_jp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category1_en:");
        stringBuilder.append(realmGet$category1_en() != null ? realmGet$category1_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category1_cn:");
        stringBuilder.append(realmGet$category1_cn() != null ? realmGet$category1_cn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category2_id:");
        stringBuilder.append(realmGet$category2_id() != null ? realmGet$category2_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category2_jp:");
        stringBuilder.append(realmGet$category2_jp() != null ? realmGet$category2_jp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category2_en:");
        stringBuilder.append(realmGet$category2_en() != null ? realmGet$category2_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category2_cn:");
        stringBuilder.append(realmGet$category2_cn() != null ? realmGet$category2_cn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iconID:");
        stringBuilder.append(realmGet$iconID() != null ? realmGet$iconID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unselectable:");
        // Booleans and ints are appended directly, since they cannot be null.
        stringBuilder.append(realmGet$unselectable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFavorite:");
        stringBuilder.append(realmGet$isFavorite());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines G(), the table's r() name and the row's N() value, the same three things equals
        // compares. Objects equal under equals therefore always hash alike.
        String realmName = b.d().G();
        String tableName = b.e().c().r();
        long rowIndex = b.e().N();

        // For example, if both strings were null and N() were 5: 31*17 = 527, then 31*527 = 16337,
        // then 31*16337 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the upper and lower 32 bits folds the long row index into the int result before
        // the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() must match exactly, so a plain CNPSongModel never equals a proxy, even with
        // the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        CNPSongModelRealmProxy aCNPSongModel = (CNPSongModelRealmProxy)o;

        BaseRealm realm = b.d();
        BaseRealm otherRealm = aCNPSongModel.b.d();
        String path = realm.G();
        String otherPath = otherRealm.G();
        // G() is compared null-safely: two nulls match, while one null against a string does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Proxies whose realms differ in Q() are unequal even when G() matches.
        if (realm.Q() != otherRealm.Q()) return false;
        // The version IDs from realm.y must also match, so two proxies over the same row at
        // different versions are unequal.
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) return false;

        String tableName = b.e().c().r();
        String otherTableName = aCNPSongModel.b.e().c().r();
        // The table names from r() are compared null-safely, the same way as the G() strings.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices from N() are compared last, once realm and table are known to match.
        if (b.e().N() != aCNPSongModel.b.e().N()) return false;

        return true;
    }
}
