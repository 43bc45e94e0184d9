// Stand-in for the plist parser's PListXMLParser: runs its handler over plist XML with the
// platform's SAX parser.
package com.longevitysoft.android.xml.plist;

import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

public class PListXMLParser {
    private PListXMLHandler handler;

    public void setHandler(PListXMLHandler handler) {
        this.handler = handler;
    }

    public PListXMLHandler getHandler() {
        return handler;
    }

    public void parse(InputStream stream) throws IOException, SAXException, ParserConfigurationException {
        SAXParserFactory.newInstance().newSAXParser().parse(stream, handler);
    }
}
