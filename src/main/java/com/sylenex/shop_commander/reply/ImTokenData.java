package com.sylenex.shop_commander.reply;

/**
 * Reply of member/getImToken in the old service.ShopCommanderService; nothing reads its fields.
 */
public class ImTokenData {
}
