// Stand-in for Realm Java written for this project (in-memory object store); not Realm's own code.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The process-wide object store: one list of managed instances per class, in insertion order.
 * All access is synchronized on this class (RealmList synchronizes on it as well).
 */
final class Store {

    /**
     * Every table lives only in this process's memory and is shared by all threads under the class
     * lock. Realm itself keeps objects in a file that outlives the process. It also confines each
     * managed object to the thread of the Realm instance it came from and throws
     * IllegalStateException when the object is used from another thread.
     */
    private static final Map<Class<?>, List<RealmModel>> TABLES = new LinkedHashMap<>();
    private static final Set<Object> MANAGED = Collections.newSetFromMap(new IdentityHashMap<>());
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private Store() {
    }

    static synchronized void clear() {
        TABLES.clear();
        MANAGED.clear();
    }

    static synchronized boolean isManaged(Object object) {
        return MANAGED.contains(object);
    }

    /** Objects of the class whose fields equal the values, in insertion order. */
    @SuppressWarnings("unchecked")
    static synchronized <E> List<E> find(Class<E> clazz, List<Field> fields, List<Object> values,
                                         boolean firstOnly) {
        List<E> found = new ArrayList<>();
        for (RealmModel object : table(clazz)) {
            boolean match = true;
            for (int i = 0; i < fields.size() && match; i++) {
                match = same(read(object, fields.get(i)), values.get(i));
            }
            if (match) {
                found.add((E) object);
                if (firstOnly) {
                    break;
                }
            }
        }
        return found;
    }

    /** Inserts or updates (in place) the stored object with the same primary key. */
    @SuppressWarnings("unchecked")
    static synchronized <E extends RealmModel> E upsert(E object, Map<Object, Object> done) {
        if (MANAGED.contains(object)) {
            return object;
        }
        if (done.containsKey(object)) {
            return (E) done.get(object);
        }
        Class<?> clazz = object.getClass();
        Field key = primaryKey(clazz);
        E target = (E) first(clazz, key, read(object, key));
        if (target == null) {
            target = (E) newInstance(clazz);
            table(clazz).add(target);
            MANAGED.add(target);
        }
        done.put(object, target);
        for (Field field : fields(clazz)) {
            Object value = read(object, field);
            if (value instanceof RealmList || (value == null && field.getType() == RealmList.class)) {
                List<Object> elements = new ArrayList<>();
                if (value != null) {
                    for (Object element : (RealmList<?>) value) {
                        elements.add(element instanceof RealmModel ? upsert((RealmModel) element, done) : element);
                    }
                }
                managedList(target, field).replaceWith(elements);
            } else {
                write(target, field, value instanceof RealmModel ? upsert((RealmModel) value, done) : value);
            }
        }
        return target;
    }

    static synchronized <E extends RealmModel> E create(Class<E> clazz, Object keyValue) {
        Field key = primaryKey(clazz);
        if (first(clazz, key, keyValue) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + keyValue
                    + " (" + clazz.getSimpleName() + ")");
        }
        E object = newInstance(clazz);
        write(object, key, keyValue);
        for (Field field : fields(clazz)) {
            if (field.getType() == RealmList.class) {
                managedList(object, field);
            }
        }
        table(clazz).add(object);
        MANAGED.add(object);
        return object;
    }

    /** Deep copy that is not managed; shared objects stay shared within one copy. */
    @SuppressWarnings("unchecked")
    static synchronized <E> E detach(E object, Map<Object, Object> copies) {
        if (!(object instanceof RealmModel)) {
            return object;
        }
        if (copies.containsKey(object)) {
            return (E) copies.get(object);
        }
        E copy = (E) newInstance(object.getClass());
        copies.put(object, copy);
        for (Field field : fields(object.getClass())) {
            Object value = read(object, field);
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(detach(element, copies));
                }
                value = list;
            } else {
                value = detach(value, copies);
            }
            write(copy, field, value);
        }
        return copy;
    }

    static synchronized void delete(RealmModel object) {
        if (!MANAGED.contains(object)) {
            throw new IllegalArgumentException("Object is not managed by the store, so it cannot be removed");
        }
        remove(Collections.singletonList(object));
    }

    static synchronized void deleteAll(Class<?> clazz) {
        remove(new ArrayList<>(table(clazz)));
    }

    /** Removes the objects and every link to them held by stored objects. */
    private static void remove(Collection<? extends RealmModel> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(objects);
        for (Object object : gone) {
            MANAGED.remove(object);
            table(object.getClass()).remove(object);
        }
        for (List<RealmModel> table : TABLES.values()) {
            for (RealmModel holder : table) {
                for (Field field : fields(holder.getClass())) {
                    Object value = read(holder, field);
                    if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(gone::contains);
                    } else if (value != null && gone.contains(value)) {
                        write(holder, field, null);
                    }
                }
            }
        }
    }

    /** Stable sort by a field's (Comparable) value, nulls first when ascending. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static synchronized <E> List<E> sorted(List<E> items, String fieldName, Sort sort) {
        Comparator<Object> byValue = Comparator.nullsFirst((a, b) -> ((Comparable) a).compareTo(b));
        Comparator<E> order = Comparator.comparing(item -> read(item, field(item.getClass(), fieldName)), byValue);
        List<E> result = new ArrayList<>(items);
        result.sort(sort == Sort.DESCENDING ? order.reversed() : order);
        return result;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    /** Non-static fields of the class and its superclasses, made accessible. */
    private static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> result = new ArrayList<>();
            for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        result.add(field);
                    }
                }
            }
            return result;
        });
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException(clazz.getSimpleName() + " has no @PrimaryKey field");
    }

    private static List<RealmModel> table(Class<?> clazz) {
        return TABLES.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    private static RealmModel first(Class<?> clazz, Field key, Object keyValue) {
        List<?> found = find(clazz, Collections.singletonList(key), Collections.singletonList(keyValue), true);
        return found.isEmpty() ? null : (RealmModel) found.get(0);
    }

    /** The object's managed list in that field, created (empty) when missing. */
    @SuppressWarnings("unchecked")
    private static RealmList<Object> managedList(Object object, Field field) {
        Object current = read(object, field);
        if (current instanceof RealmList && ((RealmList<?>) current).managed) {
            return (RealmList<Object>) current;
        }
        RealmList<Object> list = new RealmList<>();
        list.managed = true;
        write(object, field, list);
        return list;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a no-argument constructor", e);
        }
    }

    private static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
