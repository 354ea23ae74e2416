package com.ixderia.user.protocol;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ixderia.sgsdkproject.sgtool.SGUserProtocolSpHelper;

/**
 * The user agreement, shown on the first start of the huawei channel. OK stores the agreement and
 * returns RESULT_OK; cancel returns without it.
 */
public class ProtocolActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol);

        findViewById(R.id.base_okBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SGUserProtocolSpHelper.setUserAgreeProtocol(ProtocolActivity.this, true);
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.base_cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }
}
