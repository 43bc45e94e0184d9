// Stand-in for the plist parser's PListObject: any element of a parsed plist.
package com.longevitysoft.android.xml.plist.domain;

public abstract class PListObject {
}
