/*
 * Runtime-retained qualifier: an injection point carrying it matches only a binding tagged with
 * it.
 */
package galvoria.idlemmo.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiInfo {
}
