/*
 * Holds a list of invitation entries, each with a name, background image, description, QR code
 * URL, message text, invitation password and invitation description.
 */
package com.sylenex.shop_commander.reply;

import java.io.Serializable;
import java.util.List;

public class InvitesData {
    private List<Invite> list;

    public List<Invite> getList() {
        return list;
    }

    public static class Invite implements Serializable {
        private String name;
        private String background_img;
        private String description;
        private String qrcode_url;
        private String copywriting;
        private String invite_password;
        private String invite_desc;
        public String getName() {
            return name;
        }

        public String getBackgroundImage() {
            return background_img;
        }

        public String getDescription() {
            return description;
        }

        public String getQRCodeUrl() {
            return qrcode_url;
        }

        /**
         * getMessage reads the copywriting field, not a field named message.
         */
        public String getMessage() {
            return copywriting;
        }

        /**
         * Each entry carries its own invitation password, separate from the one in
         * InvitationPasswordSettingData.
         */
        public String getInvitationPassword() {
            return invite_password;
        }

        public String getInvitationDescription() {
            return invite_desc;
        }
    }
}
