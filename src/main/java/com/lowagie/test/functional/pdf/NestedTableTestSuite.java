/*
 * Builds a one-column PDF table whose only cell holds a paragraph followed by a second one-column
 * table, and adds it to the inherited document on a new page. The same Paragraph instance appears
 * twice: once in the inner table's cell and once ahead of that inner table in the outer cell.
 * makeCell places any list of elements into one Cell with the given alignments.
 */
package com.lowagie.test.functional.pdf;

import com.lowagie.text.Cell;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Table;

import java.awt.Color;
import java.io.OutputStream;

/**
 * Functional tests for com.lowagie.text.Table.
 */
public class NestedTableTestSuite extends PdfBaseTestSuite
{

    private String description = "Tests nested com.lowagie.text.Tables when rendered to PDF";

    /**
     * Creates base test-object.
     */
    public NestedTableTestSuite()
    {
    }

    /**
     * Constructs a NestedTableTestSuite object.
     * @param out
     * @throws DocumentException
     */
    public NestedTableTestSuite(OutputStream out) throws DocumentException
    {
        // Passes letter page size and the output stream to the base suite, which provides the
        // document used below.
        super(PageSize.LETTER, out);
    }

    /**
     * Adds a table whose cell holds a paragraph and a nested table.
     * @throws DocumentException
     */
    public void testSimpleNesting() throws DocumentException
    {
        document.newPage();
        
        Font font = FontFactory.getFont(FontFactory.HELVETICA, 8, Font.BOLD, Color.BLACK);
        Table t = new Table(1);
        t.setWidth(100f);
        t.setBorderWidth(0f);

        Paragraph p = new Paragraph("test", font);
        Table ttest1 = new Table(1);                    
        ttest1.setWidth(100f);
        ttest1.setBorderWidth(0f);
        Cell ctest = makeCell( new Element[]{p}, Element.ALIGN_LEFT, Element.ALIGN_TOP);
        ttest1.addCell( ctest );
        // The first cell is already inside ttest1, so the variable can be reused; ttest1 is filled
        // before it is placed in this outer cell.
        ctest = makeCell( new Element[]{p,ttest1}, Element.ALIGN_LEFT, Element.ALIGN_TOP);
        t.addCell(ctest);

        document.add(t);
    }
    
    Cell makeCell(Element[] paras, int halign, int valign) {
        Cell c = new Cell();
        c.setHorizontalAlignment(halign);
        c.setVerticalAlignment(valign);
        // A null array, like an empty one, yields a cell with alignment set but no content.
        if(paras != null) {
            for( int i = 0; i < paras.length; ++i) {
                c.add(paras[i]);
            }
        }
        return c;
    }
}
