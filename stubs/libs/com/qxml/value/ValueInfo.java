/* Stand-in for QXml's ValueInfo: an attribute value as the generator hands it over (colour resolved). QXml (layout-XML-to-Java generator) is compile-time only: the project's *Gen classes are its inputs and nothing calls them at run time. Not the real library. */
package com.qxml.value;

public class ValueInfo {
    public int colorValue;
}
