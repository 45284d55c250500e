/* Stand-in for QXml's @ViewParse: marks a *Gen class as the one that builds the given view class. QXml (layout-XML-to-Java generator) is compile-time only: the project's *Gen classes are its inputs and nothing calls them at run time. Not the real library. */
package com.yellow.qxml_annotions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ViewParse {
    Class<?> value();

    String layoutParamInit() default "";
}
