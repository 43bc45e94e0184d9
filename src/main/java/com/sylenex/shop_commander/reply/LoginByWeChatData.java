/*
 * Adds nothing to LoginData, so it exposes exactly the same accessors and flags.
 */
package com.sylenex.shop_commander.reply;

public class LoginByWeChatData extends LoginData {
}
