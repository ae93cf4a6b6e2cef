// Stand-in for Realm Java written for this project (in-memory object store); not Realm's own code.
package io.realm;

/** Marker for classes the store can hold. */
public interface RealmModel {
}
