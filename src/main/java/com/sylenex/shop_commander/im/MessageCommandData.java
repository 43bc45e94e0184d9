/*
 * Payload describing one outgoing message: target id, target kind, message kind and a nested
 * Entity wrapping the text content. None of these fields has a getter.
 */
package com.sylenex.shop_commander.im;

public class MessageCommandData {
    private String targetId;
    private int targetType;
    private int messageType;
    private Entity content;
    /**
     * Starts at 1, and no constructor or setter here changes it.
     */
    private int is_push = 1;

    public MessageCommandData(String targetId, int targetType, int messageType, Entity content) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.messageType = messageType;
        this.content = content;
    }

    public static class Entity {
        private String content;

        public Entity(String content) {
            this.content = content;
        }
    }
}
