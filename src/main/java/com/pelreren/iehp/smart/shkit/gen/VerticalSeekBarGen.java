/*
 * Registers VerticalSeekBar for layout parsing, with no attributes beyond those SeekBarGen
 * handles.
 */
package com.pelreren.iehp.smart.shkit.gen;

import com.pelreren.iehp.smart.shkit.view.VerticalSeekBar;
import com.qxml.gen.seekBar.SeekBarGen;
import com.yellow.qxml_annotions.ViewParse;

@ViewParse(VerticalSeekBar.class)
public class VerticalSeekBarGen extends SeekBarGen {
    public VerticalSeekBarGen() {
    }
}
