// Stand-in for Realm Java written for this project (in-memory object store); not Realm's own code.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Mutable list used for model list fields. A managed list (one held by a stored object) matches
 * model elements by identity and stores unmanaged models added to it (upsert by primary key).
 */
public class RealmList<E> extends AbstractList<E> {

    private final List<E> items = new ArrayList<>();
    /** Set by the store when the list belongs to a stored object. */
    boolean managed;

    public RealmList() {
    }

    @Override
    public E get(int index) {
        synchronized (Store.class) {
            return items.get(index);
        }
    }

    @Override
    public int size() {
        synchronized (Store.class) {
            return items.size();
        }
    }

    @Override
    public E set(int index, E element) {
        synchronized (Store.class) {
            return items.set(index, attach(element));
        }
    }

    @Override
    public void add(int index, E element) {
        synchronized (Store.class) {
            items.add(index, attach(element));
            modCount++;
        }
    }

    @Override
    public E remove(int index) {
        synchronized (Store.class) {
            modCount++;
            return items.remove(index);
        }
    }

    @Override
    public boolean remove(Object o) {
        synchronized (Store.class) {
            int index = indexOf(o);
            if (index < 0) {
                return false;
            }
            remove(index);
            return true;
        }
    }

    @Override
    public void clear() {
        synchronized (Store.class) {
            items.clear();
            modCount++;
        }
    }

    @Override
    public boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    @Override
    public int indexOf(Object o) {
        synchronized (Store.class) {
            for (int i = 0; i < items.size(); i++) {
                E item = items.get(i);
                if (managed && o instanceof RealmModel ? item == o : Objects.equals(item, o)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /** New results ordered by the named field (stable; nulls first when ascending). */
    public RealmResults<E> sort(String field, Sort sort) {
        return new RealmResults<>(Store.sorted(this, field, sort));
    }

    /** Replaces the content without attaching (elements are already managed). */
    void replaceWith(List<E> elements) {
        synchronized (Store.class) {
            items.clear();
            items.addAll(elements);
            modCount++;
        }
    }

    @SuppressWarnings("unchecked")
    private E attach(E element) {
        if (managed && element instanceof RealmModel) {
            return (E) Store.upsert((RealmModel) element, new IdentityHashMap<>());
        }
        return element;
    }
}
