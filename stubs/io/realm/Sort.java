// Stand-in for Realm Java written for this project (in-memory object store); not Realm's own code.
package io.realm;

/** Sort order for {@link RealmResults#sort} and {@link RealmList#sort}. */
public enum Sort {
    ASCENDING,
    DESCENDING
}
