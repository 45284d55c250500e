/*
 * Registers DisDragableSeekBar for layout parsing, with no attributes beyond those SeekBarGen
 * handles.
 */
package com.pelreren.iehp.smart.shkit.gen;

import com.pelreren.iehp.smart.shkit.view.seekbar.DisDragableSeekBar;
import com.qxml.gen.seekBar.SeekBarGen;
import com.yellow.qxml_annotions.ViewParse;

@ViewParse(DisDragableSeekBar.class)
public class DisDragableSeekBarGen extends SeekBarGen {
    public DisDragableSeekBarGen() {
    }
}
