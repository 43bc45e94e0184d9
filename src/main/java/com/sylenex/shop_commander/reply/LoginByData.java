/*
 * Declares nothing of its own and inherits every member from LoginData.
 */
package com.sylenex.shop_commander.reply;

public class LoginByData extends LoginData {
}
