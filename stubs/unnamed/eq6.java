// Stand-in for the sign-in SDK's API call base (Firebase Auth, not served) that
// ReauthenticateWithEmailLinkCall extends: it keeps the call's state and its result or failure.
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class eq6<R, C> {
    public final int kind;
    public Object b;
    public Object c;
    public vr6 d;
    public UserCallback e;
    public nq6<?> g;
    public Object j;
    public vr6 k;
    public boolean t;
    public boolean u;
    public R result;
    public Status failure;

    public eq6(int kind) {
        this.kind = kind;
    }

    public abstract String a();

    public abstract ow0<sp6, R> b();

    public abstract void e();

    public final void b(R result) {
        this.result = result;
    }

    public final void a(Status failure) {
        this.failure = failure;
    }

    public interface UserCallback {
        void a(Object key, vr6 user);
    }
}
