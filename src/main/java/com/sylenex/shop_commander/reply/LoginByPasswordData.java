package com.sylenex.shop_commander.reply;

/**
 * Adds no fields or methods, so it holds only what LoginData defines.
 */
public class LoginByPasswordData extends LoginData {
}
