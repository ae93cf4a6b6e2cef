// Stand-in for Realm Java written for this project (in-memory object store); not Realm's own code.
package io.realm;

/**
 * Base class of the app's model classes. It has no instance fields on purpose (models are also
 * serialised with Gson); whether an instance is managed is kept by the store.
 */
public abstract class RealmObject implements RealmModel {

    /** Removes this managed object from the store and from every managed list that holds it. */
    public final void deleteFromRealm() {
        Store.delete(this);
    }
}
