/*
 * Declares nothing beyond LoginData, so it keeps only the members LoginData defines.
 */
package com.sylenex.shop_commander.reply;

public class LoginByAliData extends LoginData {
}
