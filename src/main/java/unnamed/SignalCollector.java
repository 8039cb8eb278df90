/*
 * Drives a target object purely through reflection, calling its declared methods init, lcs, close,
 * he and xss by name. The three a(Context, ...) overloads fill a map from pr3 with a mode tag
 * ("q", "v" or "c") and context objects, pass it to xss, and return the bytes wrapped in a jh2 and
 * Base64-encoded. Every instance method that reaches the target is synchronized, so target calls
 * never overlap; xss failures are logged to lp3 and give null, while the other reflective calls
 * rethrow failures as nr3 with a distinct code.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class SignalCollector implements rp3 {
    public final br3 config;
    public final lp3 metrics;
    public final pr3 mapProvider;
    public final Object target;

    public SignalCollector(Object target, br3 config, pr3 mapProvider, lp3 metrics) {
        this.target = target;
        this.config = config;
        this.mapProvider = mapProvider;
        this.metrics = metrics;
    }

    /**
     * Null in gives null out, so a failed xss call reaches callers as a null string rather than an
     * exception.
     */
    public static String encodeSignals(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        jh2.a builder = jh2.m();
        builder.a(ro2.DG);
        builder.a(e54.a(bytes));
        return Base64.encodeToString(((jh2) builder.Y()).i(), 11);
    }

    @Override
    public final synchronized String a(Context context, String extra) {
        // These puts replace any entries the provider's map holds under the same keys; aid is
        // always null.
        Map<String, Object> params = this.mapProvider.c();
        params.put("f", "q");
        params.put("ctx", context);
        params.put("aid", null);
        return encodeSignals(computeXssSignals(null, params));
    }

    @Override
    public final synchronized String a(Context context, String extra, View view, Activity activity) {
        Map<String, Object> params = this.mapProvider.b();
        params.put("f", "v");
        params.put("ctx", context);
        params.put("aid", null);
        params.put("view", view);
        params.put("act", activity);
        return encodeSignals(computeXssSignals(null, params));
    }

    @Override
    public final synchronized String a(Context context, String extra, String clickSignal, View view, Activity activity) {
        Map<String, Object> params = this.mapProvider.a();
        params.put("f", "c");
        params.put("ctx", context);
        params.put("cs", clickSignal);
        params.put("aid", null);
        params.put("view", view);
        params.put("act", activity);
        return encodeSignals(computeXssSignals(null, params));
    }

    public final synchronized void close() throws nr3 {
        try {
            long startTime = System.currentTimeMillis();
            // getDeclaredMethod sees only methods declared on the target's own class, not
            // inherited ones; time is recorded only on success, and any failure, including one
            // thrown inside close, becomes nr3.
            this.target.getClass().getDeclaredMethod("close").invoke(this.target);
            this.metrics.a(3001, System.currentTimeMillis() - startTime);
        } catch (Exception e) {
            throw new nr3(2003, e);
        }
    }

    @Override
    public final synchronized void a(String extra, MotionEvent motionEvent) throws nr3 {
        try {
            long startTime = System.currentTimeMillis();
            // A fresh map is used here, not one from the provider, holding only aid and the event.
            Map<String, Object> params = new HashMap<>();
            params.put("aid", null);
            params.put("evt", motionEvent);
            this.target.getClass().getDeclaredMethod("he", Map.class).invoke(this.target, params);
            this.metrics.a(3003, System.currentTimeMillis() - startTime);
        } catch (Exception e) {
            throw new nr3(2005, e);
        }
    }

    /**
     * Invokes the target's "xss" method with the given parameters; returns null if the call fails.
     */
    public final synchronized byte[] computeXssSignals(Map<String, String> stringParams, Map<String, Object> params) {
        byte[] signal;
        long startTime = System.currentTimeMillis();
        try {
            // The method is looked up on every call and must take exactly two Map parameters; a
            // non-byte[] result fails the cast and is caught like any other failure, while a null
            // result passes through unlogged.
            Method xssMethod = target.getClass().getDeclaredMethod("xss", Map.class, Map.class);
            signal = ((byte[]) xssMethod.invoke(target, stringParams, params));
        } catch (Exception e) {
            this.metrics.a(2007, System.currentTimeMillis() - startTime, e);
            signal = null;
        }
        return signal;
    }

    public final br3 getConfig() {
        return this.config;
    }

    public final synchronized boolean init() throws nr3 {
        try {
            // A null or non-Boolean result fails at the cast or unboxing and is rethrown as nr3
            // with code 2001.
            return ((Boolean) target.getClass().getDeclaredMethod("init").invoke(target));
        } catch (Exception exception) {
            throw new nr3(2001, exception);
        }
    }

    public final synchronized int computeLcs() throws nr3 {
        try {
            return ((Integer) target.getClass().getDeclaredMethod("lcs").invoke(target)).intValue();
        } catch (Exception exception) {
            throw new nr3(2006, exception);
        }
    }
}
