/*
 * Renders PdfPTable layouts on letter pages for visual checking. Four border tests differ only in
 * padding, border width and spacing, and all go through testBorder: it calls makeTestPage to lay
 * out an eight-cell table with mixed alignments, then derives corner positions from the page
 * margins, border width, padding, spacing and font ascent and descent, and calls drawTarget there
 * so the rendered borders can be compared with the targets. The other tests cover a nested table
 * spanning two columns, a header row skipped on the first page of a 1000-row table, two paragraphs
 * in one cell, and a long nested table inside a row that may split. makeCell is the shared cell
 * builder, and generateText picks random entries from fakeLatin.
 */
package com.lowagie.test.functional.pdf;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

/**
 * Testing for normally rendered (non-variable) borders on PdfPTable.
 */
public class NormalPdfPTableBorderTestSuite extends PdfBaseTestSuite {
    private String description = "Tests normal (non-variable) style borders on com.lowagie.text.Table when rendered to PDF";

    /**
     * Unseeded, so the text that generateText returns, and the height of testNestedBig's table,
     * changes from run to run.
     */
    Random rand = new Random();

    /**
     * A variety of fake Latin text. *Lorem ipsum*
     */
    String[] fakeLatin = {"Lorem ipsum dolor sit amet, consectetuer adipiscing elit. " +
        "Nullam placerat aliquam leo. Morbi mauris tellus, vulputate nec, " +
        "feugiat sit amet, eleifend vel, mauris. Nullam augue. Duis tristique. " +
        "Sed condimentum suscipit risus. Quisque nec orci eu pede tincidunt " +
        "bibendum. Integer ligula dolor, euismod quis, posuere a, viverra sit " +
        "amet, augue. Praesent id eros. Mauris id tellus ac sem pharetra " +
        "dapibus. In hac habitasse platea dictumst. Maecenas aliquam, ante non " +
        "pulvinar ultricies, felis nunc porta nisl, vel molestie ipsum mauris " +
        "non tortor. Suspendisse volutpat. Aliquam eros. Praesent fermentum. " +
        "Maecenas a lectus vel mauris rhoncus lobortis. Curabitur quis risus " +
        "at magna tempus malesuada. Sed posuere tortor in nulla. Mauris nibh " +
        "velit, accumsan sed, pellentesque vel, interdum a, lacus. Sed a magna.",

        "Curabitur placerat arcu tempor dui. Nulla ligula enim, sollicitudin a, " +
        "auctor sed, lacinia et, tellus. Praesent blandit mauris vel nibh. " +
        "Quisque lacinia, nisl non adipiscing tincidunt, turpis massa pharetra " +
        "justo, vitae scelerisque sem felis non neque. Aliquam tincidunt " +
        "tellus ac justo. Nullam pulvinar. Duis condimentum, orci ac dictum " +
        "semper, ipsum massa varius magna, id gravida elit lacus eget risus. " +
        "Curabitur rhoncus nulla at enim. Nulla mi velit, semper vitae, " +
        "ultricies id, posuere iaculis, nisl. Cras ultrices ipsum quis eros. " +
        "Integer condimentum pulvinar tellus. Fusce lobortis enim at est. " +
        "Praesent sit amet enim. Vestibulum sit amet magna. Vestibulum neque " +
        "nunc, auctor eget, porta sit amet, faucibus sed, tortor. Curabitur " +
        "vel mauris. \n",

        "Fusce a augue a velit consectetuer adipiscing. Donec luctus dui vel " +
        "mauris. Nullam nec mauris vitae lacus vehicula mollis. In hac " +
        "habitasse platea dictumst. Nulla metus massa, laoreet in, laoreet " +
        "quis, eleifend id, enim. Proin convallis. Duis euismod interdum " +
        "elit. Mauris dignissim est sed tellus. Suspendisse potenti. Sed " +
        "dictum cursus tellus. Nam sodales. \n",

        "Donec sed diam in arcu iaculis dapibus. In gravida justo at odio. " +
        "Pellentesque at est. Donec commodo odio nec tellus. Donec mattis " +
        "elementum augue. Donec varius arcu ut est. Proin rhoncus. Curabitur " +
        "ac augue a elit sodales egestas. Vestibulum ante ipsum primis in " +
        "faucibus orci luctus et ultrices posuere cubilia Curae; Maecenas " +
        "mauris tortor, hendrerit eget, varius id, ornare vitae, libero. " +
        "Nam tincidunt nonummy turpis. Curabitur venenatis, erat a suscipit " +
        "bibendum, tellus leo gravida ligula, ac bibendum felis lectus a " +
        "nulla. \n",

        "Pellentesque habitant morbi tristique senectus et netus et malesuada " +
        "fames ac turpis egestas. Morbi interdum elit sed orci. Mauris nec " +
        "nulla. Maecenas urna. Pellentesque habitant morbi tristique senectus " +
        "et netus et malesuada fames ac turpis egestas. Aenean et eros. Nam " +
        "sed lectus. Duis felis. Praesent nunc ipsum, consectetuer ac, " +
        "commodo quis, blandit aliquam, ligula. Suspendisse convallis, nulla " +
        "sit amet consectetuer elementum, lorem lectus aliquam diam, vel " +
        "dignissim tortor mi sed ligula. Sed suscipit tortor vel tellus. " +
        "Cras sollicitudin sapien eu nulla. Integer sapien eros, volutpat a, " + 
        "pellentesque sed, egestas at, leo. Maecenas erat pede, accumsan a, " +
        "rhoncus eu, pulvinar non, enim. Curabitur nisl. Curabitur euismod " +
        "quam nec orci. Sed ornare. Mauris ipsum arcu, malesuada non, " +
        "cursus aliquam, dapibus rutrum, pede. In scelerisque facilisis " + 
        "nibh. Fusce ac nisl nec eros suscipit sodales. \n"
    };



    /**
     * Creates base test-object.
     */
    public NormalPdfPTableBorderTestSuite()
    {
        // Sets the inherited pageSize only; no output stream is supplied, so the base class is
        // left to provide its own writer setup.
        pageSize = PageSize.LETTER;
    }

    /**
     * Constructs a NormalPdfPTableBorderTestSuite object.
     * @param out
     * @throws DocumentException
     */
    public NormalPdfPTableBorderTestSuite(OutputStream out) throws DocumentException
    {
        super(PageSize.LETTER, out);
    }

    /**
     * Border width 0.5 with no padding and zero spacing. In testBorder this gives actual = 0 -
     * 0.25 = -0.25, so the top-left target sits at x = leftMargin - 0.35 and 0.35 above the top
     * margin line.
     */
    public void testBorderNormalThin() throws BadElementException, DocumentException, IOException 
    {
        float cellpadding = 0;
        // Although named cellspacing, this value becomes the border width; the spacing passed to
        // testBorder is the last argument.
        float cellspacing = 0.5f;
        Rectangle rect = new Rectangle(0, 0);
        rect.setBorder( Rectangle.RECTANGLE );
        rect.setBorderWidth( cellspacing );
        testBorder(writer, document, cellpadding, rect, 0);
    }
    
    /**
     * Border width 5 with zero padding and spacing: actual = 0 - 2.5, so the outer targets move
     * 2.6 outward from the margins.
     */
    public void testBorderNormalThick() throws BadElementException, DocumentException, IOException 
    {
        float cellpadding = 0;
        float cellspacing = 5f;
        Rectangle rect = new Rectangle(0, 0);
        rect.setBorder( Rectangle.RECTANGLE );
        rect.setBorderWidth( cellspacing );
        testBorder(writer, document, cellpadding, rect, 0);
    }

    /**
     * Border width 2 with padding 4: the outer targets sit 1.1 outside the margins, and the inner
     * target drops by an extra 8 for the top and bottom padding.
     */
    public void testBorderNormalPadding() throws BadElementException, DocumentException, IOException 
    {
        float cellpadding = 4;
        float cellspacing = 2;
        Rectangle rect = new Rectangle( 0, 0);
        rect.setBorder( Rectangle.RECTANGLE );
        rect.setBorderWidth( cellspacing );
        testBorder( writer, document, cellpadding, rect, 0 );
    }

    /**
     * Border width 2 with spacing 5: actual = 5 - 1 = 4, so the outer corner targets move 3.9
     * inside the margins instead of outside them.
     */
    public void testBorderNormalPaddingSpacing() throws BadElementException, DocumentException, IOException 
    {
        float cellpadding = 0;
        float cellspacing = 2;
        Rectangle rect = new Rectangle(0, 0);
        rect.setBorder( Rectangle.RECTANGLE );
        rect.setBorderWidth( cellspacing );
        testBorder(writer, document, cellpadding, rect, 5);
    }

    /**
     * Nests a two-by-two table in a cell spanning two columns.
     */
    public void testNestedTableColspan() throws BadElementException, DocumentException, IOException 
    {
        document.newPage();
        Font font = FontFactory.getFont(FontFactory.HELVETICA, 8, Font.BOLD, Color.BLACK);
        Rectangle rect = new Rectangle(0, 0);
        rect.setBorder( Rectangle.RECTANGLE );
        rect.setBorderWidth( 0.5f );
        float cellpadding = 0;
        PdfPCell c = null;

        // Four columns: cell 1, the two-column nested cell and cell 4 fill the first row exactly,
        // and cells 5 to 8 fill the second.
        PdfPTable t = new PdfPTable(4);
        t.setWidthPercentage(100f);
        c = makeCell("1-Top", PdfPCell.ALIGN_TOP, PdfPCell.ALIGN_LEFT, font, font.size()*1.2f, cellpadding, rect);
        t.addCell(c);

        // nested
        PdfPTable nested = new PdfPTable(2);
        nested.setWidthPercentage(100f);
        c = makeCell("TL", PdfPCell.ALIGN_TOP, PdfPCell.ALIGN_LEFT, font, font.size()*1.2f, cellpadding, rect);
        nested.addCell(c);
        c = makeCell("TR", PdfPCell.ALIGN_TOP, PdfPCell.ALIGN_LEFT, font, font.size()*1.2f, cellpadding, rect);
        nested.addCell(c);
        c = makeCell("BL", PdfPCell.ALIGN_TOP, PdfPCell.ALIGN_LEFT, font, font.size()*1.2f, cellpadding, rect);
        nested.addCell(c);
        c = makeCell("BR", PdfPCell.ALIGN_TOP, PdfPCell.ALIGN_LEFT, font, font.size()*1.2f, cellpadding, rect);
        nested.addCell(c);

        // The spanning cell is built straight from the nested table, without makeCell, so it takes
        // none of rect's border settings, padding or leading.
        PdfPCell big = new PdfPCell(nested);
        big.setColspan(2);
        t.addCell(big);

        c = makeCell("4-Has a y", PdfPCell.ALIGN_TOP, PdfPCell.ALIGN_LEFT, font, font.size()*1.2f, cellpadding, rect);
        t.addCell(c);
        c = makeCell("5-Abcdy", PdfPCell.ALIGN_TOP, PdfPCell.ALIGN_LEFT, font, font.size()*1.2f, cellpadding, rect);
        t.addCell(c);
        c = makeCell("6-Abcdy", PdfPCell.ALIGN_MIDDLE, PdfPCell.ALIGN_LEFT, font, font.size()*1.2f, cellpadding, rect);
        t.addCell(c);
        c = makeCell("7-Abcdy", PdfPCell.ALIGN_BOTTOM, PdfPCell.ALIGN_LEFT, font, font.size()*1.2f, cellpadding, rect);
        t.addCell(c);
        c = makeCell("8-This\nis\na little\ntaller", PdfPCell.ALIGN_TOP, PdfPCell.ALIGN_LEFT, font, font.size()*1.2f, cellpadding, rect);
        t.addCell(c);
         
 
        document.add(t);

        // The ruler starts 10 units left of the left margin, at the top edge of the page.
        float y = document.getPageSize().top();
        addRuler( 1, document.leftMargin() - 10, y, y);
    }

    public void testSkipFirstHeader() throws DocumentException {
    	document.newPage();
        Font font = FontFactory.getFont(FontFactory.HELVETICA, 8, Font.BOLD, Color.BLACK);
        PdfPTable t = new PdfPTable( 2 );
        t.setWidthPercentage(50f);
        t.setHorizontalAlignment(Element.ALIGN_LEFT);
        // Lets a row that does not fit in the remaining space be divided across the page break.
        t.setSplitRows(true);
        PdfPCell hc1 = new PdfPCell( new Paragraph("Header 1", font ));
        PdfPCell hc2 = new PdfPCell( new Paragraph("Header 2", font ));
        // Set before the first two cells are added, so those two cells become the header row that
        // repeats on each page but the first.
        t.setHeaderRows( 1 );
        t.setSkipFirstHeader( true );
        t.addCell( hc1 );
        t.addCell( hc2 );
        // Rows numbered 1 to 1000, each with a number and a fixed sentence, run over many pages,
        // so the header row repeats on later pages.
        for ( int rows = 1; rows <= 1000; ++rows ) {
            makeNewRow( t, rows, font );
        }
        document.add( t );
    }

    public void testMultipleElements() throws DocumentException {
        document.newPage();
        Font font = FontFactory.getFont(FontFactory.HELVETICA, 8, Font.BOLD, Color.BLACK);
        PdfPTable t = new PdfPTable(1);
        t.setWidthPercentage(100f);
        Paragraph p1 = new Paragraph("This is first", font);
        Paragraph p2 = new Paragraph("This is second", font);
        PdfPCell c = new PdfPCell( p1 );
        // The cell receives p1 through its constructor and p2 through addElement.
        c.addElement( p2 );
        t.addCell( c );
        document.add( t );
    }

    /**
     * Adds a long nested table inside a single cell of a splitting table.
     * @throws DocumentException 
     */
    public void testNestedBig() throws DocumentException {
    	document.newPage();
        Font font = FontFactory.getFont(FontFactory.HELVETICA, 8, Font.BOLD, Color.BLACK);
        PdfPTable t = new PdfPTable(1);
        // With row splitting on, the single outer row, which holds the whole nested table, may be
        // divided across pages.
        t.setSplitRows(true);
        t.setWidthPercentage(100f);
        PdfPTable big = new PdfPTable(1);
        // Twenty rows, each a single randomly chosen fakeLatin paragraph, make the nested table
        // tall enough to need a split.
        for ( int x = 0; x < 20; ++x ) {
            Paragraph p = new Paragraph(generateText(1), font);
            PdfPCell c = new PdfPCell(p);
            big.addCell(c);
        }
        t.addCell( new PdfPCell( big ) );
        document.add( t );
    }

    /**
     * Adds two cells, so each call fills exactly one row of the two-column table.
     */
    private void makeNewRow( PdfPTable t, int row, Font font ) {
        t.addCell(new PdfPCell( new Paragraph(String.valueOf(row),font)));
        t.addCell(new PdfPCell( new Paragraph("Lorem ipsum dolor sit " +
                    "amet, consectetuer adipiscing elit. Nulla mauris nibh, " +
                    "ultricies nec, adipiscing eget.",font)));
    }



    /**
     * @param writer
     * @param document
     * @param cellpadding
     * @param rect
     * @param cellspacing
     * @throws BadElementException
     * @throws DocumentException
     * @throws IOException
     */
    private void 
    testBorder(PdfWriter writer, Document document, 
            float cellpadding, Rectangle rect, float cellspacing) 
        throws BadElementException, DocumentException, IOException 
    {
        // All measurements below assume this 8-point font; the font descriptor lookups are also
        // sized at 8.
        final Font font = FontFactory.getFont(FontFactory.HELVETICA, 8, Font.BOLD, Color.BLACK);
        final BaseFont bf = font.getBaseFont();

        // Small offset applied to each target so it falls just beside the expected border line
        // rather than on it.
        float DELTA = .1f;
        float actual = 0;
        float expected = 0;
        
        // Same leading as makeCell receives (8 * 1.2 = 9.6), so the bottom target follows the real
        // line spacing in the cells.
        float lineHeight = font.size()*1.2f;

        // The table takes only padding and rect; cellspacing enters only the target arithmetic and
        // the label below.
        makeTestPage( font, rect, writer, document, cellspacing, cellpadding);
        // rect never turns on variable borders in this class, so the label reads, for example,
        // "Normal border, cellspacing=0.0, cellpadding=0.0".
        addText( 
                "\n" + (rect.isUseVariableBorders()?"Variable":"Normal") 
                + " border, cellspacing=" + cellspacing + ", cellpadding=" 
                + cellpadding, 1 );

        // CHECKPOINT - outer corner top/left
        float yTargetTop = document.getPageSize().height() - document.topMargin();
        // Half the border width is subtracted because a border stroke is centred on the cell edge.
        expected = document.leftMargin() - DELTA;
        actual = (cellspacing - rect.borderWidth()/2);
        // Worked through for border 2, spacing 5: actual = 4, so x = leftMargin - 0.1 + 4 =
        // leftMargin + 3.9 and yTargetTop = top - 3.9.
        float xTargetLeft = (expected + actual);
        yTargetTop += (DELTA - actual);
        drawTarget( xTargetLeft, yTargetTop, 10);
       
        // CHECKPOINT - outer corner top/right
        float xTargetRight = document.getPageSize().width() - document.rightMargin();
        // Recomputed with the same formula as the left side, so the right target mirrors the left
        // one about the content area.
        actual = (cellspacing - rect.borderWidth()/2);
        xTargetRight += ( DELTA - actual );
        drawTarget( xTargetRight, yTargetTop, 10);
       
        // CHECKPOINT - inner corner left/top
        // x border thickness is in the x, y border is in the y
        float xInnerLeft = xTargetLeft 
            + ( DELTA + rect.borderWidth() );
        
        // Drops one first-row height below the top target: font ascent minus descent plus padding,
        // spacing and border on both sides, plus twice DELTA. With border 0.5 and no padding or
        // spacing this is the glyph height plus 1.2.
        float yInnerTarget = yTargetTop 
            - ( 2 * DELTA + 
                ( 
                  bf.getFontDescriptor(BaseFont.ASCENT,8) 
                  - bf.getFontDescriptor(BaseFont.DESCENT,8) 
                  + (2 * cellpadding) + (2 * cellspacing) + (2 * rect.borderWidth()) 
                  )
              );
        // Meant to fall inside the upper-left corner of cell 5, the first cell of the second row.
        drawTarget( xInnerLeft, yInnerTarget, 10);
       
        // CHECKPOINT - bottom left
        actual = ( bf.getFontDescriptor(BaseFont.ASCENT,8)
                   - bf.getFontDescriptor(BaseFont.DESCENT,8)
                   +  (
                         lineHeight * 3
                         + rect.borderWidth()
                         + ( 2 * cellpadding )
                      ));
        float yBottomLeft = yInnerTarget - actual;
        // Reuses the outer left x, so this target sits below the top-left one.
        drawTarget( xTargetLeft, yBottomLeft, 10);
        // CHECKPOINT - bottom right
        // The bottom-right target shares the right x of the top-right target and the y of the
        // bottom-left target.
        drawTarget( xTargetRight, yBottomLeft, 10);
        

        // Printed after the table so that the targets can be checked against the list.
        addText( "Checkpoints:",0);
        addText( "1) Outside all four corners",0);
        addText( "2) Inside the upper left corner of cell 5",0);
    }

    /**
     * Starts a new page with a four-column, two-row table whose cells
     * use mixed alignments, then draws a ruler at the page top.
     * @param font
     * @param rect
     * @param writer
     * @param document
     * @param cellspacing 
     * @param cellpadding 
     * @throws DocumentException 
     * @throws IOException 
     * @throws BadElementException 
     */
    private void 
    makeTestPage(Font font, Rectangle rect, PdfWriter writer, Document document, 
            float cellspacing, float cellpadding) 
        throws BadElementException, DocumentException, IOException 
    {
        // Each call starts on a fresh page, so the targets that testBorder computes from the page
        // top line up with this table.
        document.newPage();
        PdfPCell c = null;

        PdfPTable t = new PdfPTable(4);
        t.setWidthPercentage(100f);
        // Each cell has a different vertical and horizontal alignment, so the rendered table shows
        // how text sits in cells of different row heights.
        c = makeCell("1-Top", PdfPCell.ALIGN_TOP, PdfPCell.ALIGN_LEFT, font, font.size()*1.2f, cellpadding, rect);
        t.addCell(c);
        c = makeCell("2-Middle", PdfPCell.ALIGN_MIDDLE, PdfPCell.ALIGN_LEFT, font, font.size()*1.2f, cellpadding, rect);
        t.addCell(c);
        c = makeCell("3-Bottom", PdfPCell.ALIGN_BOTTOM, PdfPCell.ALIGN_CENTER, font, font.size()*1.2f, cellpadding, rect);
        t.addCell(c);
        c = makeCell("4-Has a y", PdfPCell.ALIGN_TOP, PdfPCell.ALIGN_RIGHT, font, font.size()*1.2f, cellpadding, rect);
        t.addCell(c);
        c = makeCell("5-Abcdy", PdfPCell.ALIGN_TOP, PdfPCell.ALIGN_LEFT, font, font.size()*1.2f, cellpadding, rect);
        t.addCell(c);
        c = makeCell("6-Abcdy", PdfPCell.ALIGN_MIDDLE, PdfPCell.ALIGN_LEFT, font, font.size()*1.2f, cellpadding, rect);
        t.addCell(c);
        c = makeCell("7-Abcdy", PdfPCell.ALIGN_BOTTOM, PdfPCell.ALIGN_LEFT, font, font.size()*1.2f, cellpadding, rect);
        t.addCell(c);
        // The embedded line breaks give this cell four lines, making it the tallest in the second
        // row; testBorder's bottom target depends on that count.
        c = makeCell("8-This\nis\na little\ntaller", PdfPCell.ALIGN_TOP, PdfPCell.ALIGN_LEFT, font, font.size()*1.2f, cellpadding, rect);
        t.addCell(c);

        document.add(t);

        // Draws the same ruler as testNestedTableColspan: from 10 units left of the left margin,
        // at the top edge of the page.
        float y = document.getPageSize().top();
        addRuler( 1, document.leftMargin() - 10, y, y);
    }


    /**
     * Builds a cell holding the text, with the given alignments, leading,
     * padding and the border settings of rect.
     *
     * @param cellpadding 
     * @return
     */
    PdfPCell makeCell(String text, int valign, int halign, 
            Font font, float lineHeight, float cellpadding, Rectangle rect) 
    {
        Paragraph p = new Paragraph(text,font);
        // Alignment is set on both the paragraph and the cell, so the requested alignment is set
        // on both objects.
        p.setAlignment(halign);
        PdfPCell pc = new PdfPCell(p);
        pc.setPadding(cellpadding);
        // Fixed leading of lineHeight with a zero multiplier, so line spacing does not grow with
        // the font size.
        pc.setLeading(lineHeight,0);
        pc.setVerticalAlignment(valign);
        pc.setHorizontalAlignment(halign);
        // Copies rect's border style, widths and colours onto the cell, but not rect's zero-sized
        // position.
        pc.cloneNonPositionParameters(rect);
        // Ascender, descender and border padding all affect the cell's inner height and text
        // placement, which testBorder's targets take into account.
        pc.setUseDescender(true);
        pc.setUseAscender(true);
        pc.setUseBorderPadding(true);

        return pc;
    }
    

    /**
     * Generate and return a string of fake remarkably latin-like text.
     * @return
     */
    String generateText(int sentenceGroups) {
        // The initial capacity is a starting size only; the buffer grows for longer text.
        StringBuffer buff = new StringBuffer(500);
        // Each group appends one whole randomly chosen entry, with repeats allowed; zero or a
        // negative count returns an empty string.
        for ( int x = 0; x < sentenceGroups; ++x ) {
            buff.append( fakeLatin[rand.nextInt( fakeLatin.length )] );
        }
        return buff.toString();
    }

}
