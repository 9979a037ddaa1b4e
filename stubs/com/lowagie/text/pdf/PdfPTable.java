/*
 * A small working replacement, for the functional suites, of the class of this name in the PDF
 * library that they test.
 */
package com.lowagie.text.pdf;

import com.lowagie.text.Document;
import com.lowagie.text.Element;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A table of equal columns, filled with cells row by row, that goes on over as many pages as its
 * rows need, its header rows repeated at the top of each (of each but the first, if so set).
 */
public class PdfPTable implements Element {
    private final int columns;
    private final List<PdfPCell> cells = new ArrayList<PdfPCell>();
    private float widthPercentage = 80;
    private int horizontalAlignment = ALIGN_CENTER;
    private boolean splitRows = true;
    private int headerRows;
    private boolean skipFirstHeader;

    public PdfPTable(int columns) {
        this.columns = columns;
    }

    /** The width in percent of the width that the table is laid out in. */
    public void setWidthPercentage(float widthPercentage) {
        this.widthPercentage = widthPercentage;
    }

    public void addCell(PdfPCell cell) {
        cells.add(cell);
    }

    public void setHorizontalAlignment(int horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    /** Whether a row that does not fit the room left is split, or moved to the next page whole. */
    public void setSplitRows(boolean splitRows) {
        this.splitRows = splitRows;
    }

    public void setHeaderRows(int headerRows) {
        this.headerRows = headerRows;
    }

    /** Whether the header rows are left out where the table begins, and drawn on further pages only. */
    public void setSkipFirstHeader(boolean skipFirstHeader) {
        this.skipFirstHeader = skipFirstHeader;
    }

    /**
     * Lays the cells out in rows at the table's width in the given room, each row placed by the
     * table's alignment from x.
     */
    List<PdfPBox> rows(float x, float room) throws IOException {
        float width = room * widthPercentage / 100;
        List<PdfPBox> rows = new ArrayList<PdfPBox>();
        PdfPBox row = null;
        int column = columns;
        for (PdfPCell cell : cells) {
            if (column + cell.colspan > columns) {
                row = new PdfPBox(null, x + Document.align(horizontalAlignment, room - width), width);
                rows.add(row);
                column = 0;
            }
            row.boxes.add(cell.layout(column * width / columns, cell.colspan * width / columns));
            column += cell.colspan;
        }
        for (PdfPBox box : rows) {
            box.fit();
        }
        return rows;
    }

    /** Draws the table at the document's current place, over as many pages as it needs. */
    public void write(Document document) throws IOException {
        float room = document.getPageSize().width() - document.leftMargin() - document.rightMargin();
        List<PdfPBox> rows = rows(document.leftMargin(), room);
        int headers = Math.min(headerRows, rows.size());
        boolean fresh = false;
        for (int i = skipFirstHeader ? headers : 0; i < rows.size(); i++) {
            PdfPBox row = rows.get(i);
            while (i >= headers && row.height > document.room()) {
                PdfPBox[] parts = splitRows || fresh ? row.split(document.room(), fresh) : null;
                if (parts != null) {
                    parts[0].draw(document, 0, document.place(parts[0].height));
                    row = parts[1];
                }
                document.newPage();
                for (int h = 0; h < headers; h++) {
                    rows.get(h).draw(document, 0, document.place(rows.get(h).height));
                }
                fresh = true;
            }
            row.draw(document, 0, document.place(row.height));
            fresh = false;
        }
    }
}
