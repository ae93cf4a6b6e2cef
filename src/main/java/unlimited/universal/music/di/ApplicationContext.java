/*
 * Runtime-retained qualifier; ApplicationComponent.context() carries it, so that Context binding
 * stays separate from unqualified Context bindings.
 */
package unlimited.universal.music.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
