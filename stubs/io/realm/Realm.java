// Stand-in for Realm Java written for this project (in-memory object store); not Realm's own code.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point to the process-wide in-memory store. Objects handed out are the stored (managed)
 * instances themselves. Transactions just run their block: there is no rollback.
 */
public final class Realm implements Closeable {

    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;

    private boolean closed;

    /** A block of work run by {@link #executeTransaction}. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Starts a fresh, empty store and a default configuration; called once per app start. */
    public static synchronized void init(Context context) {
        Store.clear();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before getDefaultInstance()");
        }
        return new Realm(defaultConfiguration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /** Only marks this instance closed: the store outlives its instances. */
    @Override
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    /** Empties the whole store. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Store.clear();
        return true;
    }

    /** Runs the block; an exception propagates and changes made so far are kept. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        transaction.execute(this);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /**
     * Inserts or updates (by primary key) a copy of the object and returns the managed instance.
     * The argument stays unmanaged; models inside its lists are upserted by their own keys.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into the store");
        }
        return Store.upsert(object, new IdentityHashMap<>());
    }

    /** Stores a new object with the given primary key; the key must not exist yet. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return Store.create(clazz, primaryKeyValue);
    }

    /** Returns detached deep copies of managed objects. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from the store");
        }
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> result = new ArrayList<>();
        for (E object : objects) {
            if (!Store.isManaged(object)) {
                throw new IllegalArgumentException("Only managed objects can be copied from the store");
            }
            result.add(Store.detach(object, copies));
        }
        return result;
    }

    /** Removes every object of the class (and their links from managed lists). */
    public void delete(Class<? extends RealmModel> clazz) {
        Store.deleteAll(clazz);
    }
}
