/*
 * A small working replacement, for the functional suites, of the class of this name in the PDF
 * library that they test.
 */
package com.lowagie.text.pdf;

import com.lowagie.text.Document;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Draws lines on the document's current page. */
public class PdfContentByte {
    private final Document document;

    PdfContentByte(Document document) {
        this.document = document;
    }

    public void setLineWidth(float width) {
        try {
            document.stream().setLineWidth(width);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void moveTo(float x, float y) {
        try {
            document.stream().moveTo(x, y);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void lineTo(float x, float y) {
        try {
            document.stream().lineTo(x, y);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stroke() {
        try {
            document.stream().stroke();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
