package com.lowagie.test.functional.pdf;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

import junit.framework.TestCase;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Base of the functional PDF suites: each test writes its own PDF,
 * target/SUITE-TEST.pdf, for a person to check.
 */
public abstract class PdfBaseTestSuite extends TestCase
{
    protected Rectangle pageSize = PageSize.LETTER;
    protected Document document;
    protected PdfWriter writer;
    private OutputStream out;

    /**
     * Creates base test-object on letter-size pages.
     */
    public PdfBaseTestSuite()
    {
    }

    /**
     * Creates a test-object that writes its PDF to out instead of the test's own file.
     */
    public PdfBaseTestSuite(Rectangle pageSize, OutputStream out)
    {
        this.pageSize = pageSize;
        this.out = out;
    }

    /**
     * Opens a document with a writer on the given stream, else on the test's own file.
     */
    protected void setUp() throws Exception
    {
        File file = new File("target", getClass().getSimpleName() + "-" + getName() + ".pdf");
        file.getParentFile().mkdirs();
        document = new Document(pageSize);
        writer = PdfWriter.getInstance(document, out != null ? out : new FileOutputStream(file));
        document.open();
    }

    /**
     * Closes the document, which writes the PDF.
     */
    protected void tearDown() throws Exception
    {
        document.close();
    }

    /**
     * Adds a paragraph in Helvetica of the given style.
     */
    protected void addText(String text, int style) throws DocumentException
    {
        document.add(new Paragraph(text, FontFactory.getFont(FontFactory.HELVETICA, 12, style, Color.BLACK)));
    }

    /**
     * Draws a cross-hair of thin lines, size across, centred on (x, y).
     */
    protected void drawTarget(float x, float y, float size)
    {
        PdfContentByte cb = writer.getDirectContent();
        cb.setLineWidth(0.25f);
        line(cb, x - size / 2, y, x + size / 2, y);
        line(cb, x, y - size / 2, x, y + size / 2);
    }

    /**
     * Draws a vertical ruler: a line at x from y down over length points,
     * with a short tick every step points and a longer one every ten steps.
     */
    protected void addRuler(int step, float x, float y, float length)
    {
        PdfContentByte cb = writer.getDirectContent();
        cb.setLineWidth(0.25f);
        line(cb, x, y, x, y - length);
        for (int i = 0; i * step <= length; i++) {
            line(cb, x - (i % 10 == 0 ? 8 : 3), y - i * step, x, y - i * step);
        }
    }

    private void line(PdfContentByte cb, float x1, float y1, float x2, float y2)
    {
        cb.moveTo(x1, y1);
        cb.lineTo(x2, y2);
        cb.stroke();
    }
}
