// Stand-in for Realm Java written for this project (in-memory object store); not Realm's own code.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/** Read-only snapshot of query results (not live: later changes to the store are not seen). */
public final class RealmResults<E> extends AbstractList<E> {

    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** New results ordered by the named field (stable; nulls first when ascending). */
    public RealmResults<E> sort(String field, Sort sort) {
        return new RealmResults<>(Store.sorted(items, field, sort));
    }
}
