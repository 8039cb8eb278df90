// Stand-in for a Play services client (not served): its remote service and request data.
package unnamed;

public interface ClientExecution extends ApiDescriptor.ClientHandle {
    Object getService();

    Object getRequestData();
}
