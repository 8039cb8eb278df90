/*
 * Holds one chat message for the chat room and the chatbot screen. Lombok generates accessors for
 * every field except rowType.
 */
package unnamed;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * One chat message. The chat room keeps its type ("text"), content, sender id, time, avatar and
 * sender name in the realtime database. The chatbot screen gives each message a row type instead,
 * which is not stored: 0 the user's text, 1 a reply, 2 the loading bubble.
 */
@Getter
@Setter
public class ChatMessage {
    private String type;
    private String content;
    private String from;
    private long time;
    private String avatar;
    private String name;
    /**
     * AccessLevel.NONE stops Lombok from generating an accessor, and transient keeps the field out
     * of Java serialization.
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private transient int rowType;

    /**
     * The empty constructor lets the database build a message before filling its fields.
     */
    public ChatMessage() {
    }

    /**
     * Used by the chatbot screen; the sender stays null, which is how ChatAdapter tells chatbot
     * messages from chat room ones.
     */
    public ChatMessage(int rowType, String content) {
        this.rowType = rowType;
        this.content = content;
    }

    /** The chatbot's row type: not a getter, so the database does not store it. */
    public int rowType() {
        return rowType;
    }
}
