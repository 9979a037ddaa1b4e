/*
 * A small working replacement, for the functional suites, of the class of this name in the PDF
 * library that they test.
 */
package com.lowagie.text;

import java.util.ArrayList;
import java.util.List;

/** A cell of a Table: paragraphs and nested tables, shown in the order added. */
public class Cell extends Rectangle {
    final List<Element> elements = new ArrayList<Element>();
    int horizontalAlignment = ALIGN_LEFT;
    int verticalAlignment = ALIGN_TOP;

    public Cell() {
        super(0, 0);
        setBorder(RECTANGLE);
        setBorderWidth(0.5f);
    }

    public void setHorizontalAlignment(int horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public void setVerticalAlignment(int verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public void add(Element element) {
        elements.add(element);
    }
}
