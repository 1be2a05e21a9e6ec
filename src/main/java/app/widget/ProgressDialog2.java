/*
 * Dialog that, on creation, inflates layout_progress, keeps its progress bar in progressBar and
 * uses the inflated view as content. The three constructors only forward to Dialog.
 */
package app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.meltazo.R;

public class ProgressDialog2 extends Dialog {

    public ProgressBar progressBar;
    public TextView messageView;


    public ProgressDialog2(@NonNull Context context) {
        super(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent. Because this runs in onCreate, progressBar stays null until the
        // dialog is first created, usually on show().
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_progress, null);
        progressBar = (ProgressBar) view.findViewById(R.id.loading_progress);
        setContentView(view);
    }

    public ProgressDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ProgressDialog2(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
