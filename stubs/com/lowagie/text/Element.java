/*
 * A small working replacement, for the functional suites, of the class of this name in the PDF
 * library that they test.
 */
package com.lowagie.text;

/**
 * Something that can be added to a Document. The two low bits of an alignment tell where content
 * goes in its free room: 0 before it, 1 in its middle, 2 after it.
 */
public interface Element {
    int ALIGN_LEFT = 0;
    int ALIGN_CENTER = 1;
    int ALIGN_RIGHT = 2;
    int ALIGN_TOP = 4;
    int ALIGN_MIDDLE = 5;
    int ALIGN_BOTTOM = 6;
}
