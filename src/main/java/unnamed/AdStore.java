/*
 * Task that binds an AdStorage to a stored name when run. The Context constructor forwards
 * managerKey as that name and the computed string as the storage key.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.zzq;

public final class AdStore extends AdTask {
    public final String name;
    public final AdStorage storage;

    public AdStore(Context context, String name, String managerKey) {
        this(managerKey, zzq.zzkw().a(context, name));
    }

    public AdStore(String name, String managerKey) {
        this.storage = new AdStorage(managerKey);
        this.name = name;
    }

    @Override
    public final void runTask() {
        this.storage.bind(this.name);
    }
}
