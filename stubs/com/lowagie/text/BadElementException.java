/*
 * A small working replacement, for the functional suites, of the class of this name in the PDF
 * library that they test.
 */
package com.lowagie.text;

/** An element could not be added. */
public class BadElementException extends DocumentException {
    public BadElementException(Exception cause) {
        super(cause);
    }
}
