/*
 * Holds course and video details as a mutable bean: ids, name, thumbnail, price, description,
 * access and play flags, share fields, favorite and finished flags, study progress, and a list of
 * play parameters. Every field has a getter and a setter named after it, and one constructor sets
 * all of them. The fields have package access, so other classes in this package can also read and
 * write them directly. The nested play_paramData holds one play source as five strings.
 */
package com.sylenex.shop_commander.reply;

import java.util.ArrayList;

public class CourseDataByVideoData {

    /**
     * Accessors take the field names exactly as written; for example, course_id gives getCourse_id
     * and setCourse_id.
     */
    int id;
    int course_id;
    String name;
    String thumb;
    /**
     * singlesell, is_play, course_auth_status and is_end stay plain ints here; this class turns
     * none of them into booleans, unlike CourseVideoPlayingData.
     */
    int singlesell;
    /**
     * pay_price is a string, so any arithmetic on it needs parsing first.
     */
    String pay_price;
    int video_file_id;
    String description;
    int course_auth_status;
    int is_play;
    String share_name;
    String share_thumb;
    String share_description;
    String share_url;
    /**
     * isFavorite is camelCase while its neighbours are snake_case; the accessors follow each name
     * as written, giving getIsFavorite next to getIs_end.
     */
    int isFavorite;
    int is_end;
    int study_second;
    /**
     * play_paramData is an inner class, so each element of this list belongs to a
     * CourseDataByVideoData instance.
     */
    ArrayList<play_paramData> play_param;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getSinglesell() {
        return singlesell;
    }

    public void setSinglesell(int singlesell) {
        this.singlesell = singlesell;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public int getVideo_file_id() {
        return video_file_id;
    }

    public void setVideo_file_id(int video_file_id) {
        this.video_file_id = video_file_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCourse_auth_status() {
        return course_auth_status;
    }

    public void setCourse_auth_status(int course_auth_status) {
        this.course_auth_status = course_auth_status;
    }

    public int getIs_play() {
        return is_play;
    }

    public void setIs_play(int is_play) {
        this.is_play = is_play;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference show up in
     * this object.
     */
    public ArrayList<play_paramData> getPlay_param() {
        return play_param;
    }

    public void setPlay_param(ArrayList<play_paramData> play_param) {
        this.play_param = play_param;
    }

    public String getShare_name() {
        return share_name;
    }

    public void setShare_name(String share_name) {
        this.share_name = share_name;
    }

    public String getShare_thumb() {
        return share_thumb;
    }

    public void setShare_thumb(String share_thumb) {
        this.share_thumb = share_thumb;
    }

    public String getShare_description() {
        return share_description;
    }

    public void setShare_description(String share_description) {
        this.share_description = share_description;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getIs_end() {
        return is_end;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }

    public int getStudy_second() {
        return study_second;
    }

    public void setStudy_second(int study_second) {
        this.study_second = study_second;
    }

    /**
     * The parameter order differs from the field order: play_param comes eleventh, between is_play
     * and share_name. Callers must pass values in this list's order, not in the order the fields
     * are declared.
     */
    public CourseDataByVideoData(int id, int course_id, String name, String thumb, int singlesell, String pay_price, int video_file_id, String description, int course_auth_status, int is_play, ArrayList<play_paramData> play_param, String share_name, String share_thumb, String share_description, String share_url, int isFavorite, int is_end, int study_second) {
        this.id = id;
        this.course_id = course_id;
        this.name = name;
        this.thumb = thumb;
        this.singlesell = singlesell;
        this.pay_price = pay_price;
        this.video_file_id = video_file_id;
        this.description = description;
        this.course_auth_status = course_auth_status;
        this.is_play = is_play;
        this.play_param = play_param;
        this.share_name = share_name;
        this.share_thumb = share_thumb;
        this.share_description = share_description;
        this.share_url = share_url;
        this.isFavorite = isFavorite;
        this.is_end = is_end;
        this.study_second = study_second;
    }

    /**
     * This is an inner class, not a static one, so it can only be created with an enclosing
     * instance, as in outer.new play_paramData(type, url, appId, fileId, pSign).
     */
    public class play_paramData {

        String type;
        String url;
        String appId;
        String fileId;
        /**
         * pSign's accessors are spelled getpSign and setpSign, with a lowercase p after get and
         * set.
         */
        String pSign;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getpSign() {
            return pSign;
        }

        public void setpSign(String pSign) {
            this.pSign = pSign;
        }

        /**
         * Takes the five strings in field order: type, url, appId, fileId, pSign.
         */
        public play_paramData(String type, String url, String appId, String fileId, String pSign) {
            this.type = type;
            this.url = url;
            this.appId = appId;
            this.fileId = fileId;
            this.pSign = pSign;
        }
    }
}
