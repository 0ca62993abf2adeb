/*
 * The Activity that LoginController starts as its login UI. onCreate dims the screen behind it and
 * takes the controller from the service singleton. It then either finishes at once or reports
 * itself prepared to the controller. The controller closes it through closeUI and shows a toast
 * through onTimeOut. The only user exit is the cancel button, which resets the controller.
 */
package com.mpaas.opensdk.auth;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.nebula.util.H5Log;
import com.mpaas.opensdk.R;

public class AuthHelperActivity extends BaseFragmentActivity implements ILoginUI {

    private static final String TAG = "MOP_AuthHelperActivity";

    private LoginController loginController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mp_auth);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.75f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);

        loginController = AlipayOpenAuthService.getInstance().getLoginController();

        // A null controller (service not initialized) or an idle one means no login is waiting for
        // this screen, so it closes.
        if (loginController == null || loginController.isIdle()) {

            H5Log.e(TAG, "invalid state of login controller, would finish immediately");
            finish();

        } else {

            // This wakes the request thread waiting for the UI and starts the controller's
            // timeout.
            loginController.onPrepared(this);
            findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reset runs on the controller's executor: it closes this Activity through
                    // closeUI and cancels every pending login callback.
                    loginController.clearUIAndStatus();
                }
            });

        }

    }

    @Override
    public void onBackPressed() {
        // disable default behavior.
    }

    @Override
    public void closeUI() {
        finish();
    }

    @Override
    public void onTimeOut() {
        // The timeout fires from the controller's handler. The toast is posted on the UI thread,
        // and the screen stays open.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AuthHelperActivity.this, R.string.timeout, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
