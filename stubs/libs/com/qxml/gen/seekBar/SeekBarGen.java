/* Stand-in for QXml's SeekBarGen: base of the project's *Gen classes. QXml (layout-XML-to-Java generator) is compile-time only: the project's *Gen classes are its inputs and nothing calls them at run time. Not the real library. */
package com.qxml.gen.seekBar;

import com.qxml.gen.view.ViewGen;

public class SeekBarGen extends ViewGen {
}
