// Stand-in for an ads SDK internal component (not served) that ContextExecutorFactory builds.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.zza;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class so2 {
    public so2(Context context, mo2 monetizer, fx3 config, ov1 ad, zza service, dr4 clock,
               Executor executor, bl3 scheduler, jp2 network, ScheduledExecutorService scheduled) {
    }
}
