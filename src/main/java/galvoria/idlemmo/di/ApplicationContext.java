/*
 * Runtime-retained qualifier on the Context that ApplicationComponent exposes through context().
 */
package galvoria.idlemmo.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext { }
