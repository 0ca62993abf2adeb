/*
 * Stand-in for an entry of the Alipay inside SDK's account module (com.alipay.mypass.a.b), a
 * sign-in service that no registry serves. b.a().b().a(context) prepares the module; here there is
 * nothing to prepare.
 */
package com.alipay.mypass.a;

import android.content.Context;

public final class b {

    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    public b b() {
        return this;
    }

    public void a(Context context) {
    }
}
