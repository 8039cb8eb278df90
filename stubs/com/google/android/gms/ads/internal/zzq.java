// Stand-in for the ads SDK's internal service registry (Google Mobile Ads, not served). Ads never
// load here, so each service answers that its feature is off.
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class zzq {
    public static Names zzkw() {
        return new Names();
    }

    public static Identifiers zzlu() {
        return new Identifiers();
    }

    public static Settings zzla() {
        return new Settings();
    }

    public static final class Names {
        public String a(Context context, String name) {
            return name;
        }
    }

    public static final class Identifiers {
        public boolean a(Context context) {
            return false;
        }

        public void a(Context context, String identifier) {
        }

        public void b(Context context, String identifier) {
        }
    }

    public static final class Settings {
        public Flags i() {
            return new Flags();
        }
    }

    public static final class Flags {
        public boolean c() {
            return false;
        }

        public boolean l() {
            return false;
        }
    }
}
