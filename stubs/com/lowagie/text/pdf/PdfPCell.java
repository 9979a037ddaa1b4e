/*
 * A small working replacement, for the functional suites, of the class of this name in the PDF
 * library that they test.
 */
package com.lowagie.text.pdf;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;

import org.apache.pdfbox.pdmodel.PDPageContentStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A cell of a PdfPTable: paragraphs and nested tables, shown in order inside its padding. */
public class PdfPCell extends Rectangle {
    private final List<Element> elements = new ArrayList<Element>();
    int colspan = 1;
    private int horizontalAlignment = ALIGN_LEFT;
    private int verticalAlignment = ALIGN_TOP;
    private float padding = 2;
    private float fixedLeading = 0;
    private float multipliedLeading = 1;
    private boolean useAscender;
    private boolean useDescender;
    private boolean useBorderPadding;

    public PdfPCell() {
        super(0, 0);
        setBorder(RECTANGLE);
        setBorderWidth(0.5f);
    }

    public PdfPCell(Paragraph paragraph) {
        this();
        addElement(paragraph);
    }

    public PdfPCell(PdfPTable table) {
        this();
        addElement(table);
    }

    public void setColspan(int colspan) {
        this.colspan = colspan;
    }

    public void addElement(Element element) {
        elements.add(element);
    }

    public void setPadding(float padding) {
        this.padding = padding;
    }

    /** Each line moves down by fixed + multiplied x the font size. */
    public void setLeading(float fixed, float multiplied) {
        fixedLeading = fixed;
        multipliedLeading = multiplied;
    }

    public void setHorizontalAlignment(int horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public void setVerticalAlignment(int verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    /** Puts the first baseline the font's ascent below the top padding, not one leading. */
    public void setUseAscender(boolean useAscender) {
        this.useAscender = useAscender;
    }

    /** Adds the font's descent below the last baseline. */
    public void setUseDescender(boolean useDescender) {
        this.useDescender = useDescender;
    }

    /** Adds the border width to the padding. */
    public void setUseBorderPadding(boolean useBorderPadding) {
        this.useBorderPadding = useBorderPadding;
    }

    private float padding() {
        return padding + (useBorderPadding ? borderWidth : 0);
    }

    /** Lays the content out at the given place and width, as lines of text and nested rows. */
    PdfPBox layout(float x, float width) throws IOException {
        PdfPBox box = new PdfPBox(this, x, width);
        float inner = width - 2 * padding();
        for (Element element : elements) {
            if (element instanceof PdfPTable) {
                box.boxes.addAll(((PdfPTable) element).rows(padding(), inner));
                continue;
            }
            Font font = ((Paragraph) element).getFont();
            for (String text : ((Paragraph) element).lines(inner)) {
                PdfPBox line = new PdfPBox(null, padding() + Document.align(horizontalAlignment, inner - font.width(text)), 0);
                line.text = text;
                line.font = font;
                line.height = useAscender && box.boxes.isEmpty()
                    ? font.getBaseFont().getFontDescriptor(BaseFont.ASCENT, font.size())
                    : fixedLeading + multipliedLeading * font.size();
                box.boxes.add(line);
            }
        }
        return box;
    }

    /** The height that the given part of the content needs, with the padding. */
    float height(List<PdfPBox> content) {
        float height = 2 * padding();
        for (PdfPBox box : content) {
            height += box.height;
        }
        Font font = content.isEmpty() ? null : content.get(content.size() - 1).font;
        if (useDescender && font != null) {
            height -= font.getBaseFont().getFontDescriptor(BaseFont.DESCENT, font.size());
        }
        return height;
    }

    /** Draws a part of this cell with its top left at (x, top): its content, then its borders. */
    void draw(Document document, PdfPBox part, float x, float top) throws IOException {
        float y = top - padding() - Document.align(verticalAlignment, part.height - height(part.boxes));
        for (PdfPBox box : part.boxes) {
            box.draw(document, x, y);
            y -= box.height;
        }
        if (border == 0 || borderWidth <= 0) {
            return;
        }
        float bottom = top - part.height;
        float right = x + part.width;
        PDPageContentStream s = document.stream();
        s.setLineWidth(borderWidth);
        s.setLineCapStyle(2);
        side(s, TOP, x, top, right, top);
        side(s, BOTTOM, x, bottom, right, bottom);
        side(s, LEFT, x, top, x, bottom);
        side(s, RIGHT, right, top, right, bottom);
        s.stroke();
    }

    private void side(PDPageContentStream s, int side, float x1, float y1, float x2, float y2) throws IOException {
        if ((border & side) != 0) {
            s.moveTo(x1, y1);
            s.lineTo(x2, y2);
        }
    }
}
