// Stand-in for the Play services API descriptor (not served), with the client a call runs on.
package unnamed;

public class ApiDescriptor {
    public interface ClientHandle {
    }
}
