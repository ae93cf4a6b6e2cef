// Stand-in for Realm Java written for this project (in-memory object store); not Realm's own code.
package io.realm;

/** Schema migration callback (never invoked by the in-memory store). */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
