package com.sylenex.utils;

import com.sylenex.shop_commander.tool.QRCoder;

/**
 * The library's name for tool.QRCoder: encode(content, width, height) draws the QR code into a
 * bitmap of that size.
 */
public class QRCodeUtils extends QRCoder {
}
