/* Stand-in for QXml's RecyclerViewGen: base of the project's *Gen classes. QXml (layout-XML-to-Java generator) is compile-time only: the project's *Gen classes are its inputs and nothing calls them at run time. Not the real library. */
package com.qxml.qxml_androidx.gen.recyclerView;

import com.qxml.gen.viewGroup.ViewGroupGen;

public class RecyclerViewGen extends ViewGroupGen {
}
