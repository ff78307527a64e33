/*
 * Runtime-retained scope annotation that ServiceComponent carries, tying scoped bindings to that
 * component.
 */
package galvoria.idlemmo.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerService {
}
