/*
 * Supplies MetadataMapper instances for injection. create() hands out one shared factory, and its
 * get() builds a new mapper on every call.
 */
package unlimited.universal.music.playback;

import dagger.internal.Factory;

public final class MetadataMapper_Factory implements Factory<MetadataMapper> {
    private static final MetadataMapper_Factory INSTANCE = new MetadataMapper_Factory();

    @Override
    public MetadataMapper get() {
        return new MetadataMapper();
    }

    public static MetadataMapper_Factory create() {
        return INSTANCE;
    }
}
