// Stand-in for RongCloud IM (a messaging cloud that can't be had here): the annotation that names a
// message type (value) and carries its flags (flag). Kept at run time; the stand-in reads neither.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    String value();

    int flag() default 0;
}
