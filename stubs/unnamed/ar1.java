// Stand-in for the ads SDK's signal generator interface (not served) that SignalGeneratorStub serves.
package unnamed;

import android.net.Uri;

import java.util.List;

public interface ar1 {
    void a(n41 context, gr1 request, zq1 callback);

    void r(n41 context);

    n41 c(n41 first, n41 second);

    n41 f(n41 context);

    void a(List<Uri> uris, n41 context, jl1 callback);

    void b(List<Uri> uris, n41 context, jl1 callback);

    void a(ql1 request);
}
