/* Stand-in for QXml's ViewGroupGen: base of the project's *Gen classes. QXml (layout-XML-to-Java generator) is compile-time only: the project's *Gen classes are its inputs and nothing calls them at run time. Not the real library. */
package com.qxml.gen.viewGroup;

import com.qxml.gen.view.ViewGen;

public class ViewGroupGen extends ViewGen {
}
