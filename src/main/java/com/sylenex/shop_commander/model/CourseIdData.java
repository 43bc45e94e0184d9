/*
 * Holds one course id string, read through getId and never set here.
 */
package com.sylenex.shop_commander.model;

public class CourseIdData {
    private String id;

    public String getId() {
        return id;
    }
}
