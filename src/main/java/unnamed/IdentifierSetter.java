/*
 * Tracks an enabled flag fed from io4 state and, when the flag actually flips and the identifier
 * is non-empty, calls one of two methods on zzq.zzlu() with the context and identifier, picked by
 * the new value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.zzq;

public final class IdentifierSetter implements go4 {
    public final Context context;
    public String identifier;
    public boolean enabled;
    public final Object lock;

    public IdentifierSetter(Context context, String identifier) {
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext != null ? applicationContext : context;
        this.identifier = identifier;
        this.enabled = false;
        this.lock = new Object();
    }

    @Override
    public final void a(io4 state) {
        setEnabled(state.j);
    }

    public final void setEnabled(boolean value) {
        // When this check fails the method returns before locking, so the flag is not updated at
        // all.
        if (!zzq.zzlu().a(this.context)) {
            return;
        }
        synchronized (this.lock) {
            // Repeated values do nothing; the new value is stored before the empty-identifier
            // check, so with an empty identifier the flag still flips silently.
            if (this.enabled != value) {
                this.enabled = value;
                if (TextUtils.isEmpty(this.identifier)) {
                    return;
                }
                if (this.enabled) {
                    zzq.zzlu().a(this.context, this.identifier);
                } else {
                    zzq.zzlu().b(this.context, this.identifier);
                }
            }
        }
    }

    public final String getIdentifier() {
        return this.identifier;
    }
}
