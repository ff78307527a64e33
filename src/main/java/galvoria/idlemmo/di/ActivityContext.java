/*
 * Runtime-retained injection qualifier that keeps one binding apart from others of its type.
 */
package galvoria.idlemmo.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {}
