package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.R;

public class HomeActivity_ViewBinding implements Unbinder {
    private View connectBtnView;

    /**
     * Assigns target fields directly, so those fields in HomeActivity must not be private.
     */
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {

        target.uploading_speed_textview = c_2.c(source, R.id.uploading_speed, "field 'uploading_speed_textview'", TextView.class);
        target.downloading_speed_textview = c_2.c(source, R.id.downloading_speed, "field 'downloading_speed_textview'", TextView.class);
        target.server_ip = c_2.c(source, R.id.server_ip, "field 'server_ip'", TextView.class);

        // One view serves both the connectBtnTextView field and the click listener, so both break
        // if connect_btn is renamed.
        View connectView = c_2.b(source, R.id.connect_btn, "field 'connectBtnTextView' and method 'onConnectBtnClick'");
        target.connectBtnTextView = c_2.a(connectView, R.id.connect_btn, "field 'connectBtnTextView'", ImageView.class);
        connectBtnView = connectView;
        connectView.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                // Forwards the clicked view to HomeActivity's onConnectBtnClick.
                target.onConnectBtnClick(clickedView);
            }
        });
        target.imgFlag = c_2.c(source, R.id.flag_image, "field 'imgFlag'", ImageView.class);
        target.flagName = c_2.c(source, R.id.flag_name, "field 'flagName'", TextView.class);

    }

}
