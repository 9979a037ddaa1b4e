/*
 * A small working replacement, for the functional suites, of the class of this name in the PDF
 * library that they test.
 */
package com.lowagie.text;

import com.lowagie.text.pdf.PdfPTable;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Pages of one size with margins of 36 points, on which paragraphs and tables flow down from the
 * top margin, a new page starting where the next line or row would fall below the bottom margin.
 */
public class Document {
    private static final float MARGIN = 36;

    private final Rectangle pageSize;
    private final PDDocument pdf = new PDDocument();
    private OutputStream out;
    private PDPageContentStream stream;
    private boolean empty;
    /** Where the next line or row goes: the height of its top above the page's bottom. */
    private float y;

    public Document(Rectangle pageSize) {
        this.pageSize = pageSize;
    }

    /** Where close() writes the PDF; the PdfWriter sets it. */
    public void setOutputStream(OutputStream out) {
        this.out = out;
    }

    public void open() {
        startPage();
    }

    /** Ends the current page, unless nothing is on it yet. */
    public boolean newPage() {
        if (empty) {
            return false;
        }
        startPage();
        return true;
    }

    private void startPage() {
        try {
            if (stream != null) {
                stream.close();
            }
            PDPage page = new PDPage(new PDRectangle(pageSize.width(), pageSize.height()));
            pdf.addPage(page);
            stream = new PDPageContentStream(pdf, page);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        y = pageSize.height() - topMargin();
        empty = true;
    }

    /** Writes the PDF to the writer's stream. */
    public void close() {
        try {
            stream.close();
            pdf.save(out);
            pdf.close();
            out.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Adds a Paragraph, a PdfPTable or a Table. */
    public boolean add(Element element) throws DocumentException {
        try {
            if (element instanceof Table) {
                element = ((Table) element).toPdfPTable();
            }
            if (element instanceof PdfPTable) {
                ((PdfPTable) element).write(this);
            } else {
                add((Paragraph) element);
            }
        } catch (IOException e) {
            throw new DocumentException(e);
        }
        return true;
    }

    private void add(Paragraph paragraph) throws IOException {
        Font font = paragraph.getFont();
        float width = pageSize.width() - leftMargin() - rightMargin();
        float leading = 1.5f * font.size();
        for (String line : paragraph.lines(width)) {
            if (leading > room()) {
                newPage();
            }
            float free = width - font.width(line);
            text(line, font, leftMargin() + align(paragraph.alignment, free), place(leading) - leading);
        }
    }

    public Rectangle getPageSize() {
        return pageSize;
    }

    public float leftMargin() {
        return MARGIN;
    }

    public float rightMargin() {
        return MARGIN;
    }

    public float topMargin() {
        return MARGIN;
    }

    /** The height left above the bottom margin of the current page. */
    public float room() {
        return y - MARGIN;
    }

    /** Takes height from the room, returning the top of what is placed there. */
    public float place(float height) {
        y -= height;
        return y + height;
    }

    /** The content of the current page, to draw on. */
    public PDPageContentStream stream() {
        empty = false;
        return stream;
    }

    /** Shows one line of text with its baseline at (x, y). */
    public void text(String text, Font font, float x, float y) throws IOException {
        PDPageContentStream s = stream();
        s.beginText();
        s.setFont(font.getBaseFont().getPDFont(), font.size());
        s.setNonStrokingColor(font.color);
        s.newLineAtOffset(x, y);
        s.showText(text);
        s.endText();
    }

    /** The part of the free room that goes before content of the given alignment. */
    public static float align(int alignment, float free) {
        return free * (alignment & 3) / 2;
    }
}
