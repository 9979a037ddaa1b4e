/*
 * A small working replacement, for the functional suites, of the class of this name in the PDF
 * library that they test.
 */
package com.lowagie.text;

/** A document could not be built or written. */
public class DocumentException extends Exception {
    public DocumentException(Exception cause) {
        super(cause);
    }
}
