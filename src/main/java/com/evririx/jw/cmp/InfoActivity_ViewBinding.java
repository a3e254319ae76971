/*
 * Binds InfoActivity's views: the constructor looks up each view in source, assigns it to the
 * activity's field and attaches click listeners, and unbind reverses that. The activity's fields
 * stay null until the constructor runs. The four clickable views are also kept here so unbind can
 * detach their listeners.
 */
package com.evririx.jw.cmp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InfoActivity_ViewBinding implements Unbinder {

    private InfoActivity target;

    private View viewInfoBack;

    private View viewInfoIcon;

    private View viewInfoAgreement;

    private View viewInfoPrivacy;

    @UiThread
    public InfoActivity_ViewBinding(InfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException carrying the description string when the
        // id is missing from source, so a layout lacking any of these ids fails at bind time.
        view = Utils.findRequiredView(source,R.id.info_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view,R.id.info_back, "field 'mBack'", ImageView.class);
        viewInfoBack = view;
        // The back and privacy views share InfoClickListener, while the icon and agreement views
        // get their own listener classes.
        view.setOnClickListener(new InfoClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.info_icon,"field 'mIcon' and method 'onClick'" );
        target.mIcon = Utils.castView(view,R.id.info_icon, "field 'mIcon'", ImageView.class);
        viewInfoIcon = view;
        view.setOnClickListener(new InfoIconListener(this,target));


        // Display-only views are bound by type with no listener and need no stored reference.
        target.mVersion = Utils.findRequiredViewAsType(source, R.id.info_ver,"field 'mVersion'" ,TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source,R.id.info_content_title, "field 'mTitle'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.info_content_phone,"field 'mPhone'" ,TextView.class);
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.info_content_email,"field 'mEmail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.info_content_agreement,"field 'mAgreement' and method 'onClick'");
        target.mAgreement = Utils.castView(view, R.id.info_content_agreement,"field 'mAgreement'", TextView.class);
        viewInfoAgreement = view;
        view.setOnClickListener(new InfoAgreementListener(this,target));


        view = Utils.findRequiredView(source, R.id.info_content_privacy, "field 'mPrivacy' and method 'onClick'");
        target.mPrivacy = Utils.castView(view,R.id.info_content_privacy, "field 'mPrivacy'", TextView.class);
        viewInfoPrivacy = view;
        view.setOnClickListener(new InfoClickListener(this,target));

        target.mBeian = Utils.findRequiredViewAsType(source,R.id.info_btm,"field 'mBeian'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call fail the check above; then every
        // activity field is nulled.
        this.target = null;

        target.mBack = null;
        target.mIcon = null;
        target.mVersion = null;
        target.mTitle = null;
        target.mPhone = null;
        target.mEmail = null;
        target.mAgreement = null;
        target.mPrivacy = null;
        target.mBeian = null;

        // Listeners are removed before the stored views are dropped so no click reaches the
        // activity after unbinding.
        viewInfoBack.setOnClickListener(null);
        viewInfoBack = null;
        viewInfoIcon.setOnClickListener(null);
        viewInfoIcon = null;
        viewInfoAgreement.setOnClickListener(null);
        viewInfoAgreement = null;
        viewInfoPrivacy.setOnClickListener(null);
        viewInfoPrivacy = null;
    }
}
