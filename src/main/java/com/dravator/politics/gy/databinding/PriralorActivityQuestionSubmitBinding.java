/*
 * Binds the priralor_activity_question_submit layout, whose root is a RelativeLayout, to one final
 * field per required view: text labels, input fields, the attachment list, two action labels and a
 * picker with its container. inflate builds the tree and passes it to bind. bind looks up all
 * twenty views by id and creates the binding only when every one exists; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.dravator.politics.gy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.politics.gy.R;
import net.dravator.priralor.ui.widgets.PriraLorDeptPickerView;
import net.dravator.priralor.ui.widgets.PriraLorTipsTextView;

public final class PriralorActivityQuestionSubmitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom tips widget, so the view with this id in the layout must be that class or
   * a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final PriraLorTipsTextView tvTopTips;

  @NonNull
  public final TextView tvAcceptUnit;

  @NonNull
  public final TextView tvMessageType;

  @NonNull
  public final TextView tvMessageField;

  @NonNull
  public final TextView tvDistrictCounty;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final RecyclerView recyclerAttach;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final ImageView ivAddressDelete;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etIdentityNumber;

  @NonNull
  public final TextView tvPhone;

  /**
   * Declared as TextView rather than Button, as is btnSubmit, so callers get only TextView methods
   * through these two fields.
   */
  @NonNull
  public final TextView btnRefill;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final RelativeLayout rlPickerViewContainer;

  /**
   * Typed as plain View, so only View methods such as visibility or click listeners are available
   * without a cast.
   */
  @NonNull
  public final View rlBlank;

  @NonNull
  public final PriraLorDeptPickerView pickerView;

  /**
   * Stores the root and the twenty child references unchanged. The constructor is private, so
   * instances come only from bind, which has already checked that none of them is null.
   */
  private PriralorActivityQuestionSubmitBinding(@NonNull RelativeLayout rootView, @NonNull PriraLorTipsTextView tvTopTips, @NonNull TextView tvAcceptUnit, @NonNull TextView tvMessageType, @NonNull TextView tvMessageField, @NonNull TextView tvDistrictCounty, @NonNull TextView tvUserType, @NonNull EditText etTitle, @NonNull EditText etContent, @NonNull TextView tvContentCount, @NonNull RecyclerView recyclerAttach, @NonNull EditText etAddress, @NonNull ImageView ivAddressDelete, @NonNull EditText etName, @NonNull EditText etIdentityNumber, @NonNull TextView tvPhone, @NonNull TextView btnRefill, @NonNull TextView btnSubmit, @NonNull RelativeLayout rlPickerViewContainer, @NonNull View rlBlank, @NonNull PriraLorDeptPickerView pickerView) {
    this.rootView = rootView;
    this.tvTopTips = tvTopTips;
    this.tvAcceptUnit = tvAcceptUnit;
    this.tvMessageType = tvMessageType;
    this.tvMessageField = tvMessageField;
    this.tvDistrictCounty = tvDistrictCounty;
    this.tvUserType = tvUserType;
    this.etTitle = etTitle;
    this.etContent = etContent;
    this.tvContentCount = tvContentCount;
    this.recyclerAttach = recyclerAttach;
    this.etAddress = etAddress;
    this.ivAddressDelete = ivAddressDelete;
    this.etName = etName;
    this.etIdentityNumber = etIdentityNumber;
    this.tvPhone = tvPhone;
    this.btnRefill = btnRefill;
    this.btnSubmit = btnSubmit;
    this.rlPickerViewContainer = rlPickerViewContainer;
    this.rlBlank = rlBlank;
    this.pickerView = pickerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriralorActivityQuestionSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriralorActivityQuestionSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here. With attachToParent true the root is added to parent
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.priralor_activity_question_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriralorActivityQuestionSubmitBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so after a break it holds the id of the view that
    // was not found.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below; a full pass
    // returns from inside it.
    missingId: {
      id = R.id.tvTopTips;
      // findChildViewById searches below rootView, not rootView itself. Its result is cast to the
      // declared type at this assignment, so a view of another class throws ClassCastException
      // instead of breaking out.
      PriraLorTipsTextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      id = R.id.tvAcceptUnit;
      TextView tvAcceptUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptUnit == null) {
        break missingId;
      }

      id = R.id.tvMessageType;
      TextView tvMessageType = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageType == null) {
        break missingId;
      }

      id = R.id.tvMessageField;
      TextView tvMessageField = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageField == null) {
        break missingId;
      }

      id = R.id.tvDistrictCounty;
      TextView tvDistrictCounty = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrictCounty == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvContentCount;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first failure. For example, if recyclerAttach
      // is missing, the nine views above were found, the ten below are never looked up, and id
      // holds R.id.recyclerAttach.
      id = R.id.recyclerAttach;
      RecyclerView recyclerAttach = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAttach == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.ivAddressDelete;
      ImageView ivAddressDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressDelete == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etIdentityNumber;
      EditText etIdentityNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdentityNumber == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.btnRefill;
      TextView btnRefill = ViewBindings.findChildViewById(rootView, id);
      if (btnRefill == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rlPickerViewContainer;
      RelativeLayout rlPickerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPickerViewContainer == null) {
        break missingId;
      }

      id = R.id.rlBlank;
      View rlBlank = ViewBindings.findChildViewById(rootView, id);
      if (rlBlank == null) {
        break missingId;
      }

      id = R.id.pickerView;
      PriraLorDeptPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      // The root cast requires the top element of the layout to be a RelativeLayout.
      return new PriralorActivityQuestionSubmitBinding((RelativeLayout) rootView, tvTopTips, tvAcceptUnit, tvMessageType, tvMessageField, tvDistrictCounty, tvUserType, etTitle, etContent, tvContentCount, recyclerAttach, etAddress, ivAddressDelete, etName, etIdentityNumber, tvPhone, btnRefill, btnSubmit, rlPickerViewContainer, rlBlank, pickerView);
    }
    // getResourceName returns the package:type/entry form, so a missing etName gives a message
    // ending in the package name followed by :id/etName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
