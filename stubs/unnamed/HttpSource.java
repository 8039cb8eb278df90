// Stand-in for ExoPlayer's HttpDataSource (not served), under the name the app calls: the base of
// the HTTP data source factory.
package unnamed;

public interface HttpSource {
    class RequestContext {
    }

    abstract class BaseFactory {
        public abstract HttpDataSourceImpl createDataSourceInternal(RequestContext requestContext);
    }
}
