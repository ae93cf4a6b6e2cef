/*
 * Runtime-retained javax.inject qualifier that marks a binding apart from others of the same type.
 */
package unlimited.universal.music.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface PreferenceInfo {
}
