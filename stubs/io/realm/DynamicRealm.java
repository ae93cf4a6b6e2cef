// Stand-in for Realm Java written for this project (in-memory object store); not Realm's own code.
package io.realm;

/** Schema-level view handed to a {@link RealmMigration}. */
public final class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
