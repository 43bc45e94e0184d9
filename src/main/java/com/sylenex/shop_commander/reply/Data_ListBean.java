/*
 * Declares no fields or methods, so any reply maps to an empty object.
 */
package com.sylenex.shop_commander.reply;

public class Data_ListBean {
}
