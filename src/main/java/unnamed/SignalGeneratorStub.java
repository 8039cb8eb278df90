/*
 * Server-side binder stub for the ISignalGenerator descriptor: zza reads the arguments for codes 1
 * to 7 from the parcel in a fixed order and hands them to abstract methods. Codes 3 and 4 write a
 * returned n41 to the reply, the others write only the no-exception marker, and unknown codes
 * return false without touching the reply.
 */
package unnamed;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class SignalGeneratorStub extends je4
        implements ar1 {
    public SignalGeneratorStub() {
        super("com.google.android.gms.ads.internal.signals.ISignalGenerator");
    }

    /**
     * Dispatches an incoming binder transaction to the matching method.
     *
     * @param code  transaction code
     * @param parcel    input parcel containing request data
     * @param reply output parcel for writing reply data
     * @param flags flags (not used in this implementation)
     * @return true if the code was handled, false otherwise
     */
    @Override
    public final boolean zza(int code, Parcel parcel, Parcel reply, int flags) {
        switch (code) {
            case 1:
            {
                // Reads must follow the sender's write order exactly, strong binder, gr1
                // parcelable, then callback binder, or every later field is misread.
                n41 activity = n41.a.a(parcel.readStrongBinder());
                gr1 request =
                        ie4.a(parcel, gr1.CREATOR);
                zq1 callback;
                IBinder binder = parcel.readStrongBinder();
                if (binder == null) {
                    callback = null;
                } else {
                    // A same-process callback is used directly; a remote binder is wrapped in a
                    // br1 proxy, and a null binder leaves callback null.
                    IInterface iInterface =
                            binder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalCallback");
                    callback =
                            iInterface instanceof zq1 ?
                                    (zq1) iInterface : new br1(binder);
                }
                a(activity, request, callback);
                break;
            }
            case 2:
            {
                r(n41.a.a(parcel.readStrongBinder()));
                break;
            }
            case 3:
            {
                n41 result = c(n41.a.a(parcel.readStrongBinder()),
                                n41.a.a(parcel.readStrongBinder()));
                // The marker must precede the result; these cases return at once, skipping the
                // shared write below.
                reply.writeNoException();
                ie4.a(reply, result);
                return true;
            }
            case 4:
            {
                n41 result = f(n41.a.a(parcel.readStrongBinder()));
                reply.writeNoException();
                ie4.a(reply, result);
                return true;
            }
            case 5:
            {
                a(parcel.createTypedArrayList(Uri.CREATOR),
                          n41.a.a(parcel.readStrongBinder()),
                          jl1.a(parcel.readStrongBinder()));
                break;
            }
            case 6:
            {
                b(parcel.createTypedArrayList(Uri.CREATOR),
                                n41.a.a(parcel.readStrongBinder()),
                                jl1.a(parcel.readStrongBinder()));
                break;
            }
            case 7:
            {
                a(ie4.a(parcel,
                                ql1.CREATOR));
                break;
            }
            default:
                return false;
        }

        reply.writeNoException();
        return true;
    }
}
