/*
 * Stand-in for Realm's io.realm.RealmQuery: conditions on the objects of one class, joined by and
 * (the default), or, not and groups, with a sort order, distinct and limit. findAll and findFirst
 * test each stored object of the class (or of the results the query started from) against the
 * conditions, on the field values the objects hold. A field name may go through links ("a.b"); a
 * list on the way matches if any of its elements does.
 */
package io.realm;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

public class RealmQuery<E> {
    final BaseRealm realm;
    final Table table;
    private final boolean dynamic;
    private final RealmResults<E> base;
    /** Open groups: each is an or of ands of conditions. */
    private final List<Group> groups = new ArrayList<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();
    private final List<String> distinctFields = new ArrayList<>();
    private long limit = -1;

    private static final class Group {
        final List<List<Predicate<Object>>> any = new ArrayList<>();
        boolean negateNext;
        final boolean negated;

        Group(boolean negated) {
            this.negated = negated;
            any.add(new ArrayList<>());
        }

        boolean test(Object row) {
            for (List<Predicate<Object>> all : any) {
                boolean ok = true;
                for (Predicate<Object> p : all) {
                    if (!p.test(row)) {
                        ok = false;
                        break;
                    }
                }
                if (ok) return true;
            }
            return false;
        }
    }

    RealmQuery(BaseRealm realm, Table table, Class<E> clazz) {
        this(realm, table, false, null);
    }

    RealmQuery(BaseRealm realm, Table table, String className) {
        this(realm, table, true, null);
    }

    private RealmQuery(BaseRealm realm, Table table, boolean dynamic, RealmResults<E> base) {
        this.realm = realm;
        this.table = table;
        this.dynamic = dynamic;
        this.base = base;
        groups.add(new Group(false));
    }

    /** A query over the objects of results. */
    static <E> RealmQuery<E> fromResults(RealmResults<E> results) {
        RealmQuery<E> q = results.query;
        return new RealmQuery<>(q.realm, q.table, q.dynamic, results);
    }

    /** fromResults, for the copied results class (io.realm.v2_2) over the stand-in's results. */
    static RealmQuery e(r1_2 results) {
        return fromResults(results.x.getResults());
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    // --- building ---

    private RealmQuery<E> add(Predicate<Object> p) {
        Group g = groups.get(groups.size() - 1);
        if (g.negateNext) {
            p = p.negate();
            g.negateNext = false;
        }
        g.any.get(g.any.size() - 1).add(p);
        return this;
    }

    /** A condition on the values found at fieldName (several through a list). */
    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        realm.checkIfValid();
        checkField(fieldName);
        return add(row -> {
            for (Object v : values(row, fieldName)) if (test.test(v)) return true;
            return false;
        });
    }

    /**
     * Only the part of the name before the first dot is checked here, so an unknown name further
     * along a link path is not rejected when the condition is added, unlike Realm, which checks
     * the whole path.
     */
    private void checkField(String fieldName) {
        String first = fieldName.split("\\.", 2)[0];
        if (!table.getFieldNames().contains(first)) {
            throw new IllegalArgumentException("Invalid query: field '" + first + "' not found in class '" + table.getClassName() + "'.");
        }
    }

    private List<Object> values(Object row, String path) {
        List<Object> current = Collections.singletonList(row);
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) continue;
                Table t = Table.ownerOf(o);
                Object v = t != null ? t.get(o, names[i]) : Table.get(o, Table.fields(Table.modelClass(o)).get(names[i]));
                if (v instanceof List && i < names.length - 1) next.addAll((List<?>) v);
                else next.add(v);
            }
            current = next;
        }
        return current;
    }

    private Object firstValue(Object row, String path) {
        List<Object> v = values(row, path);
        return v.isEmpty() ? null : v.get(0);
    }

    public RealmQuery<E> beginGroup() {
        realm.checkIfValid();
        Group g = groups.get(groups.size() - 1);
        groups.add(new Group(g.negateNext));
        g.negateNext = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        realm.checkIfValid();
        if (groups.size() < 2) throw new IllegalStateException("endGroup() without beginGroup()");
        Group g = groups.remove(groups.size() - 1);
        Predicate<Object> p = g::test;
        Group outer = groups.get(groups.size() - 1);
        outer.any.get(outer.any.size() - 1).add(g.negated ? p.negate() : p);
        return this;
    }

    public RealmQuery<E> or() {
        realm.checkIfValid();
        Group g = groups.get(groups.size() - 1);
        if (g.any.get(g.any.size() - 1).isEmpty()) throw new IllegalStateException("Missing left-hand side of OR");
        g.any.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        realm.checkIfValid();
        return this;
    }

    public RealmQuery<E> not() {
        realm.checkIfValid();
        Group g = groups.get(groups.size() - 1);
        g.negateNext = !g.negateNext;
        return this;
    }

    public RealmQuery<E> isNull(String fieldName) {
        return where(fieldName, v -> v == null);
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        return where(fieldName, v -> v instanceof String ? ((String) v).isEmpty()
                : v instanceof List ? ((List<?>) v).isEmpty() : v instanceof byte[] && ((byte[]) v).length == 0);
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return where(fieldName, v -> v instanceof String ? !((String) v).isEmpty()
                : v instanceof List ? !((List<?>) v).isEmpty() : v instanceof byte[] && ((byte[]) v).length > 0);
    }

    private static boolean equal(Object v, Object value, Case casing) {
        if (casing == Case.INSENSITIVE && v instanceof String && value instanceof String) {
            return ((String) v).equalsIgnoreCase((String) value);
        }
        return Table.sameValue(v, value);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return where(fieldName, v -> equal(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Byte value) {
        return where(fieldName, v -> equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Short value) {
        return where(fieldName, v -> equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, v -> equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return where(fieldName, v -> equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return where(fieldName, v -> equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return where(fieldName, v -> equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return where(fieldName, v -> !equal(v, value, casing));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return where(fieldName, v -> !equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return where(fieldName, v -> !equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return where(fieldName, v -> !equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return in(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, String[] values, Case casing) {
        return where(fieldName, v -> {
            for (String s : values) if (equal(v, s, casing)) return true;
            return false;
        });
    }

    private static String fold(String s, Case casing) {
        return casing == Case.INSENSITIVE ? s.toLowerCase(Locale.ROOT) : s;
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return where(fieldName, v -> v instanceof String && fold((String) v, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> endsWith(String fieldName, String value) {
        return endsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> endsWith(String fieldName, String value, Case casing) {
        return where(fieldName, v -> v instanceof String && fold((String) v, casing).endsWith(fold(value, casing)));
    }

    /** Orders values of one field: nulls first, then numbers, dates, strings and booleans in their order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof Comparable) return ((Comparable) a).compareTo(b);
        throw new IllegalArgumentException("Values of " + a.getClass().getName() + " can't be compared.");
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        realm.checkIfValid();
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (String f : fieldNames) checkField(f);
        sortFields.addAll(java.util.Arrays.asList(fieldNames));
        this.sortOrders.addAll(java.util.Arrays.asList(sortOrders));
        return this;
    }

    public RealmQuery<E> distinct(String fieldName) {
        realm.checkIfValid();
        checkField(fieldName);
        distinctFields.add(fieldName);
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        realm.checkIfValid();
        if (limit < 1) throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        this.limit = limit;
        return this;
    }

    // The names the obfuscated callers use.

    public RealmQuery<E> k(String fieldName, String value) {
        return equalTo(fieldName, value);
    }

    public RealmQuery<E> j(String fieldName, Long value) {
        return equalTo(fieldName, value);
    }

    public RealmQuery<E> h(String fieldName, Boolean value) {
        return equalTo(fieldName, value);
    }

    public RealmQuery<E> i(String fieldName, Integer value) {
        return equalTo(fieldName, value);
    }

    public RealmQuery<E> c(String fieldName, String value, Case casing) {
        return contains(fieldName, value, casing);
    }

    public RealmQuery<E> p(String fieldName, String[] values) {
        return in(fieldName, values);
    }

    public RealmQuery<E> u() {
        return or();
    }

    public RealmQuery<E> t() {
        return not();
    }

    public RealmQuery<E> v(String fieldName, Sort sortOrder) {
        return sort(fieldName, sortOrder);
    }

    public RealmResults<E> m() {
        return findAll();
    }

    public E n() {
        return findFirst();
    }

    // --- running ---

    /** The object of a result element in its table (a DynamicRealmObject stands for its row). */
    Object rowOf(E element) {
        return element instanceof DynamicRealmObject && dynamic ? ((DynamicRealmObject) element).row : element;
    }

    @SuppressWarnings("unchecked")
    private E elementOf(Object row) {
        return dynamic ? (E) new DynamicRealmObject(realm, row) : (E) row;
    }

    /** The objects that meet the conditions, sorted, made distinct and cut to the limit. */
    List<E> evaluate() {
        if (groups.size() > 1) throw new IllegalStateException("Missing endGroup()");
        Group top = groups.get(0);
        List<Object> rows = new ArrayList<>();
        for (Object row : base != null ? base.rows() : new ArrayList<>(table.rows())) {
            if (table.contains(row) && top.test(row)) rows.add(row);
        }
        // Sort, distinct and limit always run in that order here, whatever order they were called
        // in, while Realm applies them in the order they were added to the query, so calling
        // distinct before sort can keep different objects there.
        if (!sortFields.isEmpty()) {
            Comparator<Object> order = null;
            for (int i = 0; i < sortFields.size(); i++) {
                String f = sortFields.get(i);
                Comparator<Object> c = (a, b) -> compareValues(firstValue(a, f), firstValue(b, f));
                if (sortOrders.get(i) == Sort.DESCENDING) c = c.reversed();
                order = order == null ? c : order.thenComparing(c);
            }
            rows.sort(order);
        }
        if (!distinctFields.isEmpty()) {
            Set<List<Object>> seen = new HashSet<>();
            List<Object> kept = new ArrayList<>();
            for (Object row : rows) {
                List<Object> key = new ArrayList<>();
                for (String f : distinctFields) key.add(firstValue(row, f));
                if (seen.add(key)) kept.add(row);
            }
            rows = kept;
        }
        if (limit >= 0 && rows.size() > limit) rows = rows.subList(0, (int) limit);
        List<E> out = new ArrayList<>();
        for (Object row : rows) out.add(elementOf(row));
        return out;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(this);
    }

    public E findFirst() {
        realm.checkIfValid();
        List<E> all = evaluate();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        realm.checkIfValid();
        return evaluate().size();
    }
}
