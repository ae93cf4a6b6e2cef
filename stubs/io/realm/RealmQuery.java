// Stand-in for Realm Java written for this project (in-memory object store); not Realm's own code.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Equality query over one class; conditions are AND-ed. */
public final class RealmQuery<E extends RealmModel> {

    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        if (clazz == null) {
            throw new IllegalArgumentException("Class should not be null");
        }
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return condition(field, value);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return condition(field, value);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return condition(field, value);
    }

    private RealmQuery<E> condition(String field, Object value) {
        fields.add(Store.field(clazz, field));
        values.add(value);
        return this;
    }

    /** First match in insertion order, or null. */
    public E findFirst() {
        List<E> found = Store.find(clazz, fields, values, true);
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(Store.find(clazz, fields, values, false));
    }

    /** Answers at once, like {@link #findAll()}. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    /** Answers at once, like {@link #findFirst()} (null when nothing matches). */
    public E findFirstAsync() {
        return findFirst();
    }
}
