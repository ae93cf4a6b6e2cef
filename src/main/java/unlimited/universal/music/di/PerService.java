/*
 * Runtime-retained javax.inject scope annotation for marking a component and the bindings it
 * caches.
 */
package unlimited.universal.music.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerService {
}
