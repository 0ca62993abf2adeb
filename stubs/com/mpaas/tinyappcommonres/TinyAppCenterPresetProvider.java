/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * the preset app centre of mini programs.
 */
package com.mpaas.tinyappcommonres;

import com.alipay.mobile.nebula.provider.H5AppCenterPresetProvider;

public class TinyAppCenterPresetProvider implements H5AppCenterPresetProvider {
}
