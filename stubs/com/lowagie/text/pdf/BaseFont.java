/*
 * A small working replacement, for the functional suites, of the class of this name in the PDF
 * library that they test.
 */
package com.lowagie.text.pdf;

import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDFontDescriptor;

/** A font's shapes and metrics, from PDFBox. */
public class BaseFont {
    public static final int ASCENT = 1;
    public static final int DESCENT = 2;

    private final PDFont font;

    public BaseFont(PDFont font) {
        this.font = font;
    }

    public PDFont getPDFont() {
        return font;
    }

    /** The font's ascender, or its descender (negative), at the given size. */
    public float getFontDescriptor(int key, float size) {
        PDFontDescriptor descriptor = font.getFontDescriptor();
        return (key == ASCENT ? descriptor.getAscent() : descriptor.getDescent()) * size / 1000;
    }
}
