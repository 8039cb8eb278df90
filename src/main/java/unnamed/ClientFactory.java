/*
 * Builds a Client backed by ClientImpl from a user id and a widget id.
 */
package unnamed;

public class ClientFactory {
    public static Client create(String userId, String widgetId) {
        Client client = new ClientImpl(userId, widgetId);
        return client;
    }
}
