// Stand-in for the Pushy client SDK (me.pushy:sdk), which only works with the Pushy cloud,
// unreachable here.
// Like the SDK's shaded copy, com.fasterxml Jackson does not read this annotation.
package me.pushy.sdk.lib.jackson.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonIgnoreProperties {
    boolean ignoreUnknown() default false;
}
