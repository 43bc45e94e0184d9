/*
 * Empty data holder with no fields or methods, so instances carry no state.
 */
package com.sylenex.shop_commander.reply;

public class WithdrawalApplicationData {
}
