// Stand-in for Realm Java written for this project (in-memory object store); not Realm's own code.
package io.realm;

/** Store configuration; only the schema version is recorded. */
public final class RealmConfiguration {

    private final long schemaVersion;

    private RealmConfiguration(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    @Override
    public String toString() {
        return "RealmConfiguration{schemaVersion=" + schemaVersion + "}";
    }

    public static final class Builder {

        private long schemaVersion;

        public Builder() {
        }

        public Builder schemaVersion(long version) {
            if (version < 0) {
                throw new IllegalArgumentException("Schema version cannot be negative: " + version);
            }
            schemaVersion = version;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(schemaVersion);
        }
    }
}
