/*
 * A small working replacement, for the functional suites, of the class of this name in the PDF
 * library that they test.
 */
package com.lowagie.text.pdf;

import com.lowagie.text.Document;

import java.io.OutputStream;

/** Writes a Document as PDF to a stream. */
public class PdfWriter {
    private final PdfContentByte directContent;

    private PdfWriter(Document document) {
        directContent = new PdfContentByte(document);
    }

    public static PdfWriter getInstance(Document document, OutputStream os) {
        document.setOutputStream(os);
        return new PdfWriter(document);
    }

    public PdfContentByte getDirectContent() {
        return directContent;
    }
}
