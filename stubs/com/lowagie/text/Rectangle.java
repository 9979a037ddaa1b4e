/*
 * A small working replacement, for the functional suites, of the class of this name in the PDF
 * library that they test.
 */
package com.lowagie.text;

/** A rectangle from (0, 0) to (urx, ury), with the borders drawn on its sides. */
public class Rectangle implements Element {
    public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    /** All four sides. */
    public static final int RECTANGLE = 15;

    private final float urx;
    private final float ury;
    protected int border;
    protected float borderWidth;
    protected boolean useVariableBorders;

    public Rectangle(float urx, float ury) {
        this.urx = urx;
        this.ury = ury;
    }

    public void setBorder(int border) {
        this.border = border;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    public float borderWidth() {
        return borderWidth;
    }

    public boolean isUseVariableBorders() {
        return useVariableBorders;
    }

    /** Takes over the border, its width and the variable-borders flag of another rectangle. */
    public void cloneNonPositionParameters(Rectangle rect) {
        border = rect.border;
        borderWidth = rect.borderWidth;
        useVariableBorders = rect.useVariableBorders;
    }

    public float width() {
        return urx;
    }

    public float height() {
        return ury;
    }

    public float top() {
        return ury;
    }
}
