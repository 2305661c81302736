// Stand-in for RongCloud IM (a messaging cloud that can't be had here): the annotation that ties a
// message provider to the content class it renders (messageContent). RongIM reads messageContent
// when the provider is registered; the two display flags are kept but not read.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.imlib.model.MessageContent;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    boolean showReadState() default false;

    boolean showSummaryWithName() default false;
}
