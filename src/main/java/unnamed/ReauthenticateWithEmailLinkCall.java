/*
 * Call object for the reauthenticateWithEmailLinkWithData operation: it wraps the bn6 credential
 * in a dk5 request, builds the ow0 that sends it through the client's xp6 service, and e() either
 * completes with the built user or fails with status 17024, depending on a case-insensitive
 * comparison.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ReauthenticateWithEmailLinkCall extends eq6<an6, sq6> {
    public final dk5 request;

    public ReauthenticateWithEmailLinkCall(bn6 credential) {
        super(2);
        z01.a(credential, "credential cannot be null or empty");
        this.request = new dk5(credential);
    }

    @Override
    public final String a() {
        return "reauthenticateWithEmailLinkWithData";
    }

    @Override
    public final ow0<sp6, an6> b() {
        ow0.a builder = ow0.c();
        builder.a(false);
        // The wu0 array is supplied only when both t and u are false; otherwise null is passed.
        builder.a(this.t || this.u ? null : new wu0[]{ik5.b});
        builder.a((kw0<sp6, wf6>) (client, taskSource) -> {
            g = new nq6<>(this, taskSource);
            xp6 service = client.a();
            // With t set, only request.a() is sent in place of the whole request.
            if (this.t) {
                service.a(request.a(), b);
                return;
            }
            service.a(request, b);
        });
        return builder.a();
    }

    @Override
    public final void e() {
        vr6 user = po6.a(this.c, this.k);
        if (this.d.A0().equalsIgnoreCase(user.A0())) {
            this.e.a(this.j, user);
            b(new pr6(user));
            return;
        }
        a(new Status(17024));
    }
}
