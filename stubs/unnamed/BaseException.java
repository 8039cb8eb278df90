// Stand-in for an SDK's base exception (not served) that MessageException extends.
package unnamed;

public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
