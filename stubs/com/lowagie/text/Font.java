/*
 * A small working replacement, for the functional suites, of the class of this name in the PDF
 * library that they test.
 */
package com.lowagie.text;

import com.lowagie.text.pdf.BaseFont;

import java.awt.Color;
import java.io.IOException;

/** A base font at a size, in a colour. */
public class Font {
    public static final int NORMAL = 0;
    public static final int BOLD = 1;

    private final BaseFont baseFont;
    private final float size;
    final Color color;

    Font(BaseFont baseFont, float size, Color color) {
        this.baseFont = baseFont;
        this.size = size;
        this.color = color;
    }

    public float size() {
        return size;
    }

    public BaseFont getBaseFont() {
        return baseFont;
    }

    /** The width of the text in points. */
    public float width(String text) throws IOException {
        return baseFont.getPDFont().getStringWidth(text) * size / 1000;
    }
}
