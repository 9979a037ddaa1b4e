/*
 * A small working replacement, for the functional suites, of the class of this name in the PDF
 * library that they test.
 */
package com.lowagie.text;

import com.lowagie.text.pdf.BaseFont;

import org.apache.pdfbox.pdmodel.font.PDType1Font;

import java.awt.Color;

/** Makes fonts. Only Helvetica is served: the standard Helvetica, or Helvetica-Bold for BOLD. */
public class FontFactory {
    public static final String HELVETICA = "Helvetica";

    public static Font getFont(String name, float size, int style, Color color) {
        return new Font(new BaseFont(style == Font.BOLD ? PDType1Font.HELVETICA_BOLD : PDType1Font.HELVETICA), size, color);
    }
}
