// Stand-in for the plist parser's PList: a parsed document, whose root is the element inside
// <plist>.
package com.longevitysoft.android.xml.plist.domain;

public class PList {
    private final PListObject rootElement;

    public PList(PListObject rootElement) {
        this.rootElement = rootElement;
    }

    public PListObject getRootElement() {
        return rootElement;
    }
}
