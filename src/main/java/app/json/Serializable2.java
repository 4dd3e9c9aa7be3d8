/*
 * Runtime annotation naming a class in with; when unset it holds ValueCodec.class.
 */
package app.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Serializable2 {

    Class with() default ValueCodec.class;
}
