/*
 * A small working replacement, for the functional suites, of the class of this name in the PDF
 * library that they test.
 */
package com.lowagie.text;

import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.List;

/** A table of Cells, laid out as a PdfPTable, with a border of its own around it. */
public class Table extends Rectangle {
    private final int columns;
    private float width = 80;
    private final List<Cell> cells = new ArrayList<Cell>();

    public Table(int columns) {
        super(0, 0);
        this.columns = columns;
        setBorder(RECTANGLE);
        setBorderWidth(1);
    }

    /** The width in percent of the width that the table is laid out in. */
    public void setWidth(float width) {
        this.width = width;
    }

    public void addCell(Cell cell) {
        cells.add(cell);
    }

    /** The same table as a PdfPTable: its cells inside one cell that carries the table's border. */
    public PdfPTable toPdfPTable() {
        PdfPTable inner = new PdfPTable(columns);
        inner.setWidthPercentage(100);
        for (Cell cell : cells) {
            PdfPCell c = new PdfPCell();
            c.cloneNonPositionParameters(cell);
            c.setHorizontalAlignment(cell.horizontalAlignment);
            c.setVerticalAlignment(cell.verticalAlignment);
            for (Element e : cell.elements) {
                c.addElement(e instanceof Table ? ((Table) e).toPdfPTable() : e);
            }
            inner.addCell(c);
        }
        PdfPCell frame = new PdfPCell(inner);
        frame.cloneNonPositionParameters(this);
        frame.setPadding(0);
        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(width);
        table.addCell(frame);
        return table;
    }
}
