/*
 * Runtime-retained scope carried by PlayerComponent; bindings with it live as long as one
 * component instance.
 */
package unlimited.universal.music.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PlayerScope {
}
