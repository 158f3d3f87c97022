/*
 * Lets Html.fromHtml honour size tags. An opening tag pushes the current text length and the tag's
 * value; the matching closing tag pops both and spans the text written in between with an
 * AbsoluteSizeSpan. Because the handler is given no attributes, getAttribute reads them from the
 * parser by reflection.
 */
package com.talveza.artifact.common.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Handles the &lt;size value="N"&gt; tag of Html.fromHtml: the enclosed text is drawn at N sp.
 */
public class CustomerTagHandler implements Html.TagHandler {

    private final Context context;
    /**
     * Two parallel stacks, pushed and popped together, so each nested size tag closes against its
     * own start.
     */
    private final Deque<Integer> starts = new ArrayDeque<>();
    private final Deque<String> values = new ArrayDeque<>();

    public CustomerTagHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!"size".equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            starts.push(output.length());
            String value = getAttribute(xmlReader, "value");
            // A missing attribute is stored as "" so the pop on the closing tag stays paired; an
            // empty value adds no span.
            values.push(value == null ? "" : value);
        } else if (!starts.isEmpty()) {
            int start = starts.pop();
            String value = values.pop();
            // Skips an empty value and a tag that enclosed no text.
            if (value.length() > 0 && start < output.length()) {
                // Converts sp to pixels: at a scaledDensity of 3.0, value "16" gives 48 px. A
                // value that is not a number throws NumberFormatException out of handleTag.
                int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(value),
                        context.getResources().getDisplayMetrics());
                output.setSpan(new AbsoluteSizeSpan(px), start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * The TagHandler is not given the tag's attributes; they are read from the element that the
     * HTML parser is building.
     */
    private String getAttribute(XMLReader xmlReader, String name) {
        try {
            // Reads the parser's private theNewElement, then its theAtts; if either is absent the
            // exception is caught and null returned, leaving the text unsized.
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Attributes atts = (Attributes) attsField.get(element);
            return atts.getValue(name);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
