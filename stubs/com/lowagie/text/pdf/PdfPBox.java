/*
 * Part of the small working replacement, for the functional suites, of the PDF library that they
 * test: the table layout that PdfPTable and PdfPCell share.
 */
package com.lowagie.text.pdf;

import com.lowagie.text.Document;
import com.lowagie.text.Font;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A laid-out part of a table: a row of cell boxes; a cell box, whose boxes are its content; or
 * one line of text. A line and a row inside a cell are the units that a page split keeps whole.
 */
class PdfPBox {
    final PdfPCell cell;
    /** The place from the left of the box around this one, and the width. */
    final float x;
    final float width;
    float height;
    String text;
    Font font;
    final List<PdfPBox> boxes = new ArrayList<PdfPBox>();

    PdfPBox(PdfPCell cell, float x, float width) {
        this.cell = cell;
        this.x = x;
        this.width = width;
    }

    /** Draws this box with the top left of the box around it at (left, top). */
    void draw(Document document, float left, float top) throws IOException {
        if (text != null) {
            document.text(text, font, left + x, top - height);
        } else if (cell != null) {
            cell.draw(document, this, left + x, top);
        } else {
            for (PdfPBox box : boxes) {
                box.draw(document, left + x, top);
            }
        }
    }

    /** Makes this row as tall as its tallest cell, and each cell as tall as the row. */
    PdfPBox fit() {
        height = 0;
        for (PdfPBox box : boxes) {
            height = Math.max(height, box.cell.height(box.boxes));
        }
        for (PdfPBox box : boxes) {
            box.height = height;
        }
        return this;
    }

    /**
     * Splits this row into the part whose content fits the room and the rest, or gives null when
     * none fits. With force, each cell puts at least one unit of its content in the first part.
     */
    PdfPBox[] split(float room, boolean force) {
        PdfPBox first = new PdfPBox(null, x, width);
        PdfPBox rest = new PdfPBox(null, x, width);
        boolean fits = false;
        for (PdfPBox box : boxes) {
            int n = 0;
            while (n < box.boxes.size() && (force && n == 0 || box.cell.height(box.boxes.subList(0, n + 1)) <= room)) {
                n++;
            }
            fits |= n > 0;
            first.boxes.add(box.part(0, n));
            rest.boxes.add(box.part(n, box.boxes.size()));
        }
        return fits ? new PdfPBox[] {first.fit(), rest.fit()} : null;
    }

    private PdfPBox part(int from, int to) {
        PdfPBox part = new PdfPBox(cell, x, width);
        part.boxes.addAll(boxes.subList(from, to));
        return part;
    }
}
