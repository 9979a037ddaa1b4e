/*
 * A small working replacement, for the functional suites, of the class of this name in the PDF
 * library that they test.
 */
package com.lowagie.text;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Text in one font. */
public class Paragraph implements Element {
    private final String text;
    private final Font font;
    int alignment = ALIGN_LEFT;

    public Paragraph(String text, Font font) {
        this.text = text;
        this.font = font;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public Font getFont() {
        return font;
    }

    /** Breaks the text into lines at each '\n' and between words, each line no wider than width. */
    public List<String> lines(float width) throws IOException {
        List<String> lines = new ArrayList<String>();
        String[] parts = text.split("\n");
        for (int i = 0; i < parts.length; i++) {
            String[] words = parts[i].split(" ");
            String line = words[0];
            for (int j = 1; j < words.length; j++) {
                if (font.width(line + " " + words[j]) > width) {
                    lines.add(line);
                    line = words[j];
                } else {
                    line += " " + words[j];
                }
            }
            lines.add(line);
        }
        return lines;
    }
}
