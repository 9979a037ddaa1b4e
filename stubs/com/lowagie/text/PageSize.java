/*
 * A small working replacement, for the functional suites, of the class of this name in the PDF
 * library that they test.
 */
package com.lowagie.text;

/** Page sizes in points. */
public class PageSize {
    public static final Rectangle LETTER = new Rectangle(612, 792);
}
