/*
 * Declares nothing beyond LoginData and inherits all of its members unchanged.
 */
package com.sylenex.shop_commander.reply;

public class LoginByQQData extends LoginData {
}
