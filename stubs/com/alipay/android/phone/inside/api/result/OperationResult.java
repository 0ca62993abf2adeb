/*
 * Stand-in for the Alipay inside SDK, a sign-in service that no registry serves:
 * the outcome of an action: a code and a result text.
 */
package com.alipay.android.phone.inside.api.result;

public class OperationResult<C> {

    private final C code;
    private final String result;

    public OperationResult(C code, String result) {
        this.code = code;
        this.result = result;
    }

    public C getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }
}
