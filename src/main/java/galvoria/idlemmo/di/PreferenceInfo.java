/*
 * Runtime-retained qualifier that tells one injected binding apart from others of the same type.
 */
package galvoria.idlemmo.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface PreferenceInfo {
}
