package com.sylenex.utils;

import com.sylenex.shop_commander.tool.MessageDigestTool;

/**
 * The library's name for tool.MessageDigestTool: hash(algorithm, source) gives the digest as
 * lower-case hex.
 */
public class MessageDigestUtils extends MessageDigestTool {
}
