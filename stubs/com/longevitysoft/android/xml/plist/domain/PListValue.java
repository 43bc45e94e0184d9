// Stand-in for the plist parser's scalar elements (string, integer, real, date, data, true,
// false): the element's text, or "true"/"false".
package com.longevitysoft.android.xml.plist.domain;

public class PListValue extends PListObject {
    private final String value;

    public PListValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
