// Stand-in for Realm Java written for this project (in-memory object store); not Realm's own code.
package io.realm;

/** Schema description; the in-memory store has nothing to describe. */
public final class RealmSchema {

    RealmSchema() {
    }
}
