package com.lowagie.test.functional.pdf;

import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Table;

import junit.framework.TestCase;
import junit.framework.TestResult;
import junit.framework.TestSuite;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * Runs both suites once under JUnit's text runner, then checks the PDFs that each test wrote.
 */
public class FunctionalSuitesTest extends TestCase
{
    private static final String BORDER = "NormalPdfPTableBorderTestSuite-";

    private static TestResult result;

    private static synchronized TestResult runSuites()
    {
        if (result == null) {
            TestSuite suites = new TestSuite();
            suites.addTestSuite(NormalPdfPTableBorderTestSuite.class);
            suites.addTestSuite(NestedTableTestSuite.class);
            result = junit.textui.TestRunner.run(suites);
        }
        return result;
    }

    /**
     * The text of each page of a PDF that the suites wrote, read top to bottom.
     */
    private static String[] pages(String name) throws IOException
    {
        runSuites();
        PDDocument pdf = PDDocument.load(new File("target", name + ".pdf"));
        try {
            String[] pages = new String[pdf.getNumberOfPages()];
            PDFTextStripper stripper = new PDFTextStripper();
            stripper.setSortByPosition(true);
            for (int i = 0; i < pages.length; i++) {
                stripper.setStartPage(i + 1);
                stripper.setEndPage(i + 1);
                pages[i] = stripper.getText(pdf);
            }
            return pages;
        } finally {
            pdf.close();
        }
    }

    /** The line of the text that holds first, and whether it holds second after it. */
    private static boolean sameLine(String text, String first, String second)
    {
        String[] lines = text.split("\n");
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].contains(first)) {
                return lines[i].indexOf(second) > lines[i].indexOf(first);
            }
        }
        return false;
    }

    /** Every test of both suites passes and leaves its own PDF. */
    public void testSuitesRunAndWriteTheirPdfs() throws IOException
    {
        TestResult run = runSuites();
        assertEquals(9, run.runCount());
        assertTrue(run.wasSuccessful());
        String[] tests = {"BorderNormalThin", "BorderNormalThick", "BorderNormalPadding", "BorderNormalPaddingSpacing",
            "NestedTableColspan", "SkipFirstHeader", "MultipleElements", "NestedBig"};
        for (int i = 0; i < tests.length; i++) {
            assertTrue(tests[i], new File("target", BORDER + "test" + tests[i] + ".pdf").isFile());
        }
        assertTrue(new File("target/NestedTableTestSuite-testSimpleNesting.pdf").isFile());
        String page = pages(BORDER + "testBorderNormalThin")[0];
        assertTrue(page.contains("Normal border, cellspacing=0.0, cellpadding=0.0"));
        assertTrue(page.contains("Checkpoints:"));
    }

    /** A suite made with a stream writes its test's PDF to that stream. */
    public void testSuitesWriteToTheGivenStream() throws Exception
    {
        ByteArrayOutputStream[] outs = {new ByteArrayOutputStream(), new ByteArrayOutputStream()};
        TestCase[] tests = {new NestedTableTestSuite(outs[0]), new NormalPdfPTableBorderTestSuite(outs[1])};
        String[] names = {"testSimpleNesting", "testMultipleElements"};
        String[] texts = {"test", "This is first"};
        for (int i = 0; i < tests.length; i++) {
            tests[i].setName(names[i]);
            assertTrue(tests[i].run().wasSuccessful());
            PDDocument pdf = PDDocument.load(outs[i].toByteArray());
            try {
                assertTrue(new PDFTextStripper().getText(pdf).contains(texts[i]));
            } finally {
                pdf.close();
            }
        }
    }

    /** The eight cells, on one page; a top-aligned and a bottom-aligned cell meet the tall cell's first and last line. */
    public void testBorderPage() throws IOException
    {
        String[] pages = pages(BORDER + "testBorderNormalThick");
        assertEquals(1, pages.length);
        String[] labels = {"1-Top", "2-Middle", "3-Bottom", "4-Has a y", "5-Abcdy", "6-Abcdy", "7-Abcdy", "8-This", "a little", "taller"};
        for (int i = 0; i < labels.length; i++) {
            assertTrue(labels[i], pages[0].contains(labels[i]));
        }
        assertTrue(sameLine(pages[0], "1-Top", "4-Has a y"));
        assertTrue(sameLine(pages[0], "5-Abcdy", "8-This"));
        assertTrue(sameLine(pages[0], "7-Abcdy", "taller"));
    }

    /** The nested two-by-two table sits between cells 1 and 4, above row two. */
    public void testNestedTableColspan() throws IOException
    {
        String page = pages(BORDER + "testNestedTableColspan")[0];
        assertTrue(sameLine(page, "1-Top", "TL"));
        assertTrue(sameLine(page, "TR", "4-Has a y"));
        assertTrue(sameLine(page, "BL", "BR"));
        assertTrue(page.indexOf("BL") < page.indexOf("5-Abcdy"));
        assertTrue(sameLine(page, "5-Abcdy", "8-This"));
    }

    /** The header begins every page but the first and the rows 1 to 1000 follow once each, in order. */
    public void testHeaderOnEveryPageButTheFirst() throws IOException
    {
        String[] pages = pages(BORDER + "testSkipFirstHeader");
        assertTrue(pages.length > 10);
        int row = 0;
        for (int p = 0; p < pages.length; p++) {
            assertEquals(p > 0, pages[p].startsWith("Header 1 Header 2"));
            String[] lines = pages[p].split("\n");
            for (int i = 0; i < lines.length; i++) {
                if (lines[i].matches("\\d+ .*")) {
                    assertEquals(String.valueOf(++row), lines[i].substring(0, lines[i].indexOf(' ')));
                }
            }
        }
        assertEquals(1000, row);
    }

    /** Both paragraphs in one cell, the first above the second. */
    public void testMultipleElements() throws IOException
    {
        String page = pages(BORDER + "testMultipleElements")[0];
        assertTrue(page.indexOf("This is first") >= 0);
        assertTrue(page.indexOf("This is first") < page.indexOf("This is second"));
    }

    /** The row holding the 20-row nested table splits and goes on over the next page. */
    public void testNestedBigSplits() throws IOException
    {
        String[] pages = pages(BORDER + "testNestedBig");
        assertTrue(pages.length > 1);
        for (int p = 0; p < pages.length; p++) {
            assertTrue(pages[p].trim().length() > 0);
        }
    }

    /** The paragraph and the nested table's paragraph, one below the other. */
    public void testSimpleNesting() throws IOException
    {
        String[] lines = pages("NestedTableTestSuite-testSimpleNesting")[0].trim().split("\n");
        assertEquals(2, lines.length);
        assertEquals("test", lines[0].trim());
        assertEquals("test", lines[1].trim());
    }

    /** A cell made from no elements lays out as an empty cell. */
    public void testEmptyCell() throws Exception
    {
        NestedTableTestSuite suite = new NestedTableTestSuite();
        suite.setName("testEmptyCell");
        suite.setUp();
        Table table = new Table(2);
        table.addCell(suite.makeCell(null, Element.ALIGN_LEFT, Element.ALIGN_TOP));
        table.addCell(suite.makeCell(new Element[] {new Paragraph("beside", FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, Color.BLACK))}, Element.ALIGN_LEFT, Element.ALIGN_TOP));
        suite.document.add(table);
        suite.tearDown();
        assertEquals("beside", pages("NestedTableTestSuite-testEmptyCell")[0].trim());
    }
}
