/*
 * Has no members, so every instance carries no data.
 */
package com.sylenex.shop_commander.reply;

public class PlaybackRecordUploadData {
}
