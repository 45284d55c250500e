/* Stand-in for QXml's @OnEnd: marks the method run after the listed attributes. QXml (layout-XML-to-Java generator) is compile-time only: the project's *Gen classes are its inputs and nothing calls them at run time. Not the real library. */
package com.yellow.qxml_annotions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnEnd {
    String[] value();
}
