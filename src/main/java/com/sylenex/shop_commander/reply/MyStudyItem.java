/*
 * Groups a list of MyStudyCourse under a date string. Both values stay null until their setters
 * are called.
 */
package com.sylenex.shop_commander.reply;

import java.util.List;

public class MyStudyItem {

    private String date;
    private List<MyStudyCourse> myStudyCourses;

    public void setDate(String date) {
        this.date=date;
    }
    public  String getDate(){
        return  date;
    }

    public void setMyStudyCourses(List<MyStudyCourse> myStudyCourses){
        this.myStudyCourses=myStudyCourses;
    }
    public List<MyStudyCourse> getMyStudyCourses(){
        return myStudyCourses;
    }
}
