/*
 * Exception that carries only a message, passed unchanged to BaseException.
 */
package unnamed;

public class MessageException extends BaseException {
    public MessageException(String str) {
        super(str);
    }
}
