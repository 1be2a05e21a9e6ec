/*
 * Connects the company certification form's views to the fragment's fields and to its one click
 * handler. The constructor looks up every view by id and stores it in the fragment field named in
 * the quoted text. For eight clickable views it also keeps the view in a field of its own and
 * sends its clicks, debounced, to target.onClick. unbind clears the fragment's view fields,
 * removes the eight click listeners and drops its references; a second call throws.
 */
package com.dravator.certification.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravator.modle_media_certification.R;

public class McCompanyFragment_ViewBinding implements Unbinder {
  public McCompanyFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; tv_company_photo has no
   * fragment field, so its field here is its only reference.
   */
  public View viewTvClassifyChoose;
  public View viewTvLocationChoose;
  public View viewTvCompanyPhoto;
  public View viewTvBtn;
  public View viewIvCompanyDelete;
  public View viewIvMediaHead;
  public View viewIvCompanyPhoto;
  public View viewTvObtainPhoneCode;

  @UiThread
  public McCompanyFragment_ViewBinding(final McCompanyFragment target, View source) {
    this.target = target;

    // Reused for each view that is both stored and clickable.
    View view;
    target.et_media_name = Utils.findRequiredViewAsType(source, R.id.et_media_name, "field 'et_media_name'", EditText.class);
    // The quoted text names the field and the method in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_classify_choose, "field 'tv_classify_choose' and method 'onClick'");
    target.tv_classify_choose = Utils.castView(view, R.id.tv_classify_choose, "field 'tv_classify_choose'", TextView.class);
    viewTvClassifyChoose = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // post, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same onClick serves every clickable view and gets the tapped view as its argument.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_choose, "field 'tv_location_choose' and method 'onClick'");
    target.tv_location_choose = Utils.castView(view, R.id.tv_location_choose, "field 'tv_location_choose'", TextView.class);
    viewTvLocationChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_media_head, "field 'iv_media_head' and method 'onClick'");
    target.iv_media_head = Utils.castView(view, R.id.iv_media_head, "field 'iv_media_head'", ImageView.class);
    viewIvMediaHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_media_summary = Utils.findRequiredViewAsType(source, R.id.tv_media_summary, "field 'tv_media_summary'", TextView.class);
    target.et_media_summary = Utils.findRequiredViewAsType(source, R.id.et_media_summary, "field 'et_media_summary'", EditText.class);
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
    target.tv_real_name = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name'", TextView.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_company_delete, "field 'iv_company_delete' and method 'onClick'");
    target.iv_company_delete = Utils.castView(view, R.id.iv_company_delete, "field 'iv_company_delete'", ImageView.class);
    viewIvCompanyDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company_photo, "field 'iv_company_photo' and method 'onClick'");
    target.iv_company_photo = Utils.castView(view, R.id.iv_company_photo, "field 'iv_company_photo'", ImageView.class);
    viewIvCompanyPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.et_phone_code = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'et_phone_code'", EditText.class);
    // The fragment field is named tvSendAuthCode even though the id is tv_obtain_phone_code.
    view = Utils.findRequiredView(source, R.id.tv_obtain_phone_code, "field 'tvSendAuthCode' and method 'onClick'");
    target.tvSendAuthCode = Utils.castView(view, R.id.tv_obtain_phone_code, "field 'tvSendAuthCode'", TextView.class);
    viewTvObtainPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_credit_code = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'et_credit_code'", EditText.class);
    target.et_landline_num = Utils.findRequiredViewAsType(source, R.id.et_landline_num, "field 'et_landline_num'", EditText.class);
    target.et_office_email = Utils.findRequiredViewAsType(source, R.id.et_office_email, "field 'et_office_email'", EditText.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_credit_code = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'tv_credit_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onClick'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    viewTvBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a click handler is bound here; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_company_photo, "method 'onClick'");
    viewTvCompanyPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    McCompanyFragment target = this.target;
    // Guards against a second unbind: the target is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields leaves the fragment holding no views after unbind.
    target.et_media_name = null;
    target.tv_classify_choose = null;
    target.tv_location_choose = null;
    target.iv_media_head = null;
    target.tv_media_summary = null;
    target.et_media_summary = null;
    target.et_real_name = null;
    target.tv_real_name = null;
    target.et_id_card = null;
    target.tv_id_card = null;
    target.iv_company_delete = null;
    target.iv_company_photo = null;
    target.tv_phone_num = null;
    target.et_phone_num = null;
    target.et_phone_code = null;
    target.tvSendAuthCode = null;
    target.ll_company = null;
    target.et_company_name = null;
    target.et_credit_code = null;
    target.et_landline_num = null;
    target.et_office_email = null;
    target.tv_company_name = null;
    target.tv_credit_code = null;
    target.tv_btn = null;
    // Removing each listener drops the views' reference to the fragment held by the click
    // callbacks.
    viewTvClassifyChoose.setOnClickListener(null);
    viewTvClassifyChoose = null;
    viewTvLocationChoose.setOnClickListener(null);
    viewTvLocationChoose = null;
    viewTvCompanyPhoto.setOnClickListener(null);
    viewTvCompanyPhoto = null;
    viewTvBtn.setOnClickListener(null);
    viewTvBtn = null;
    viewIvCompanyDelete.setOnClickListener(null);
    viewIvCompanyDelete = null;
    viewIvMediaHead.setOnClickListener(null);
    viewIvMediaHead = null;
    viewIvCompanyPhoto.setOnClickListener(null);
    viewIvCompanyPhoto = null;
    viewTvObtainPhoneCode.setOnClickListener(null);
    viewTvObtainPhoneCode = null;
  }
}
