/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * a view type of a mini app's page that this app does not make.
 */
package com.alipay.mobile.nebula.view;

public interface H5WebContentView {
}
