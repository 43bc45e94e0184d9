/*
 * Carries a list of posts, each with text content, a share count, a reply string, an update time,
 * a file type, the poster's member id and profile, and a list of attached files. The outer class
 * only exposes the list. Each post can be built whole through its constructor or changed field by
 * field through setters. Posts implement Serializable, so one can be passed around as a unit.
 */
package com.sylenex.shop_commander.reply;

import java.io.Serializable;
import java.util.List;

public class GetListByCidData {
    /**
     * The outer class has no setter, so data can only be written by code in this package or filled
     * from outside.
     */
    List<Data_ListBean> data;

    public List<Data_ListBean> getData() {
        return data;
    }

    public static class Data_ListBean implements Serializable {
        int id;
        String content;
        int share_number;
        String reply;
        /**
         * update_time is a long while the other numbers are ints, and the code here does not fix
         * its unit.
         */
        long update_time;
        int file_type;
        int member_id;
        PersonData memberData;
        List<file_data_Bean> file_data;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getShare_number() {
            return share_number;
        }

        public void setShare_number(int share_number) {
            this.share_number = share_number;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public int getFile_type() {
            return file_type;
        }

        public void setFile_type(int file_type) {
            this.file_type = file_type;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public PersonData getMemberData() {
            return memberData;
        }

        public void setMemberData(PersonData memberData) {
            this.memberData = memberData;
        }

        public List<file_data_Bean> getFile_data() {
            return file_data;
        }

        public void setFile_data(List<file_data_Bean> file_data) {
            this.file_data = file_data;
        }

        /**
         * Assigns every field in the same order as its parameters. A null memberData or file_data
         * is stored as null, and the matching getter then returns null.
         */
        public Data_ListBean(int id, String content, int share_number, String reply, long update_time, int file_type, int member_id, PersonData memberData, List<file_data_Bean> file_data) {
            this.id = id;
            this.content = content;
            this.share_number = share_number;
            this.reply = reply;
            this.update_time = update_time;
            this.file_type = file_type;
            this.member_id = member_id;
            this.memberData = memberData;
            this.file_data = file_data;
        }
    }
}
