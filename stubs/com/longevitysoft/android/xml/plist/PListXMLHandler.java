// Stand-in for the plist parser's PListXMLHandler: a SAX handler that builds the PList tree of
// dicts, arrays and scalar values.
package com.longevitysoft.android.xml.plist;

import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;
import com.longevitysoft.android.xml.plist.domain.PListObject;
import com.longevitysoft.android.xml.plist.domain.PListValue;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;

public class PListXMLHandler extends DefaultHandler {
    private final Deque<PListObject> open = new ArrayDeque<>();
    private final Deque<String> keys = new ArrayDeque<>();
    private final StringBuilder text = new StringBuilder();
    private PList plist;

    public PList getPlist() {
        return plist;
    }

    /** The plist DTD named in the document is not fetched: an empty one stands in. */
    @Override
    public InputSource resolveEntity(String publicId, String systemId) {
        return new InputSource(new StringReader(""));
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        text.setLength(0);
        if (qName.equals("dict")) {
            open.push(new Dict());
        } else if (qName.equals("array")) {
            open.push(new Array());
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        switch (qName) {
            case "plist":
                return;
            case "key":
                keys.push(text.toString());
                return;
            case "dict":
            case "array":
                add(open.pop());
                return;
            case "true":
            case "false":
                add(new PListValue(qName));
                return;
            default:
                add(new PListValue(text.toString()));
        }
    }

    private void add(PListObject object) {
        PListObject parent = open.peek();
        if (parent instanceof Dict) {
            ((Dict) parent).put(keys.pop(), object);
        } else if (parent instanceof Array) {
            ((Array) parent).add(object);
        } else {
            plist = new PList(object);
        }
    }
}
