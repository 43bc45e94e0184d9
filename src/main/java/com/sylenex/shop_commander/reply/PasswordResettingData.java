package com.sylenex.shop_commander.reply;

/**
 * Adds nothing to LoginData, so it exposes exactly the same accessors and flags.
 */
public class PasswordResettingData extends LoginData {
}
