/*
 * Binds HomeActivity's views from a source view into its fields and wires the connect button's
 * click to onConnectBtnClick, following ButterKnife's Unbinder pattern. The constructor looks up
 * each view by id and fails if a required one is missing. unbind reverses the work by nulling
 * every field the constructor set and removing the click listener. The binding keeps the target
 * and the connect view so that unbind can undo exactly what was set up, and unbind may be called
 * only once.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.R;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;
    private View connectBtnView;

    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        // The string argument names the field in the error raised when the id is absent or the
        // view has the wrong type.
        target.uploading_speed_textview = Utils.findRequiredViewAsType(source, R.id.uploading_speed, "field 'uploading_speed_textview'", TextView.class);
        target.downloading_speed_textview = Utils.findRequiredViewAsType(source, R.id.downloading_speed, "field 'downloading_speed_textview'", TextView.class);
        target.server_ip = Utils.findRequiredViewAsType(source, R.id.server_ip, "field 'server_ip'", TextView.class);

        // One view serves both the connectButton field and the click listener, so both break
        // if connect_btn is renamed.
        View connectView = Utils.findRequiredView(source, R.id.connect_btn, "field 'connectButton' and method 'onConnectBtnClick'");
        target.connectButton = Utils.castView(connectView, R.id.connect_btn, "field 'connectButton'", ImageView.class);
        // Kept so that unbind can still reach the view and detach its listener after the target's
        // fields are nulled.
        connectBtnView = connectView;
        // The debouncing listener makes several taps in quick succession trigger onConnectBtnClick
        // once.
        connectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onConnectBtnClick(clickedView);
            }
        });
        target.imgFlag = Utils.findRequiredViewAsType(source, R.id.flag_image, "field 'imgFlag'", ImageView.class);
        target.flagName = Utils.findRequiredViewAsType(source, R.id.flag_name, "field 'flagName'", TextView.class);

    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.uploading_speed_textview = null;
        target.downloading_speed_textview = null;
        target.server_ip = null;
        target.connectButton = null;
        target.imgFlag = null;
        target.flagName = null;
        // Removing the listener drops the anonymous class's captured reference to target, which
        // nulling the fields alone would not release.
        connectBtnView.setOnClickListener(null);
        connectBtnView = null;
    }
}
