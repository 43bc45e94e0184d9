/*
 * Adds no members to LoginData, so it carries exactly what LoginData defines.
 */
package com.sylenex.shop_commander.reply;

public class LoginByCodeData extends LoginData {
}
