/*
 * Represents one chat message: its target id and type, message type, send time, sender id and
 * profile, and a content entity. The static getMessageTypeText turns a message into a short
 * preview. Text messages go through ExpressionHelper.filterText with the application instance, and
 * other known types map to fixed labels. The content entity also carries fields for actions, links
 * and an online-user list with a count, read through its getters.
 */
package com.sylenex.shop_commander.reply;

import com.sylenex.shop_commander.ShopCommanderApplication;
import com.sylenex.shop_commander.tool.ExpressionHelper;

import java.io.Serializable;
import java.util.List;

public class ImMessageData implements Serializable {
    private String targetId;
    private int targetType;
    private Entity content;
    private int messageType;
    private long sentTime;
    private Sender senderUserData;
    private int senderUserId;
    /**
     * The constructor sets neither app_id nor user_id, so getGoOnlineUserId returns 0 unless
     * user_id is filled from outside.
     */
    private int app_id;
    private int user_id;

    public ImMessageData(String targetId, int targetType, int messageType, long sentTime, Entity content, Sender sender, int senderUserId) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.messageType = messageType;
        this.sentTime = sentTime;
        this.content = content;
        this.senderUserData = sender;
        this.senderUserId = senderUserId;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getSenderId() {
        return senderUserId;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getGoOnlineUserId() {
        return user_id;
    }

    public long getTimeSent() {
        return sentTime;
    }

    public Entity getEntity() {
        return content;
    }

    public Sender getSender() {
        return senderUserData;
    }

    /**
     * Switches on messageType: 0 returns the filtered text content, 1 returns the image label, 6
     * and 7 share the recommendation label, and any other value, such as 3, falls to the
     * unknown-type label. For type 0 the entity must be non-null, because its content is read
     * directly.
     */
    public static CharSequence getMessageTypeText(ImMessageData im) {
        switch (im.getMessageType()) {
            case 0:
                return ExpressionHelper.filterText(ShopCommanderApplication.getInstance(), im.getEntity().getContent());
            case 1:
                return "[图片]";
            case 6:
            case 7:
                return "[推荐消息]";
            default:
                return "[未知的消息类型]";
        }
    }

    public static class Entity implements Serializable {
        private int DynamicType;
        private String content, imageUri, thumb, name, title;
        private UrlParams url_param;
        private String url_type;
        private int onLineCount;
        private List<OnlineUser> onLineUserList;

        public int getOnLineCount() {
            return onLineCount;
        }

        public void setOnLineCount(int onLineCount) {
            this.onLineCount = onLineCount;
        }

        /**
         * Sets only content, so every other field stays null or 0 until it is filled from outside.
         */
        public Entity(String content) {
            this.content = content;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getContent() {
            return content;
        }

        public String getImageUrl() {
            return imageUri;
        }

        /**
         * getActionType returns the DynamicType field.
         */
        public int getActionType() {
            return DynamicType;
        }

        public UrlParams getUrlParams() {
            return url_param;
        }

        public List<OnlineUser> getOnlineUserList() {
            return onLineUserList;
        }

        public static class OnlineUser implements Serializable {
            private int user_id;
            private String nickname;
            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }

        public static class UrlParams implements Serializable {
            private int id;

            public int getId() {
                return id;
            }
        }
    }

    public static class Sender implements Serializable {
        private String nickname;
        private String avatar;

        /**
         * Sets only the avatar and leaves nickname null.
         */
        public Sender(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
