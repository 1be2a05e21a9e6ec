package dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs: inflates getLayoutId() (under the optional getTopLayoutId() header,
 * with a close button over the header), gives it the background, dims the window and lays it out,
 * then calls initBundle and initWidget. The names the dialogs use for one member are all hooks
 * here, each defaulting to the next: getLayoutId -> getLayoutRes; getBackgroundColorRes ->
 * getBgColorRes -> getBackgroundColor; initWindow -> applyWindowAttributes -> initWindowParams.
 */
public abstract class BaseDialog extends DialogFragment {

    public Context context;
    public Context mContext;
    /** Dismisses the dialog; shown over the header of dialogs that have one. */
    public View closeView;
    /** Anchor the dialog to the end edge at full height instead of the bottom. */
    public boolean alignEnd;

    private View rootView;

    public int getLayoutId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return 0;
    }

    /** Layout above the body; 0 = none. */
    public int getTopLayoutId() {
        return 0;
    }

    public int getBackgroundColorRes() {
        return getBgColorRes();
    }

    public int getBgColorRes() {
        return getBackgroundColor();
    }

    public int getBackgroundColor() {
        return android.R.color.white;
    }

    public float getDimAmount() {
        return 0.5f;
    }

    /** Dialog theme; 0 = the DialogFragment default. */
    public int getThemeResId() {
        return 0;
    }

    /** Body background; null = rounded top corners in getBackgroundColorRes(). */
    @Nullable
    public GradientDrawable createBackground() {
        GradientDrawable drawable = new GradientDrawable();
        float r = dp(12);
        drawable.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        int colorRes = getBackgroundColorRes();
        drawable.setColor(colorRes == 0 ? Color.WHITE : ContextCompat.getColor(requireContext(), colorRes));
        return drawable;
    }

    public void initBundle(@Nullable Bundle bundle) {
    }

    public abstract void initWidget(@Nullable Bundle savedInstanceState);

    public void initWindow(@NonNull Window window) {
        applyWindowAttributes(window);
    }

    public void applyWindowAttributes(@NonNull Window window) {
        initWindowParams(window);
    }

    /** Default layout: transparent window, dimmed behind, full width at the bottom (or end). */
    public void initWindowParams(@NonNull Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        if (alignEnd) {
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.END;
        } else {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
        }
        window.setAttributes(params);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getThemeResId() != 0) {
            setStyle(STYLE_NO_TITLE, getThemeResId());
        } else {
            setStyle(STYLE_NO_TITLE, 0);
        }
        initBundle(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View body = inflater.inflate(getLayoutId(), container, false);
        GradientDrawable background = createBackground();
        if (background != null) {
            body.setBackground(background);
        }
        if (getTopLayoutId() == 0) {
            rootView = body;
            return rootView;
        }
        FrameLayout frame = new FrameLayout(inflater.getContext());
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(inflater.inflate(getTopLayoutId(), column, false));
        column.addView(body);
        frame.addView(column, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView close = new TextView(inflater.getContext());
        close.setText("\u00D7");
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        close.setContentDescription("Close");
        int size = (int) dp(40);
        frame.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        closeView = close;
        rootView = frame;
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (closeView != null) {
            closeView.setOnClickListener(v -> dismiss());
        }
        initWidget(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            initWindow(getDialog().getWindow());
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                (context != null ? context : requireContext()).getResources().getDisplayMetrics());
    }

    /** Shows the dialog with its class name as the fragment tag. */
    public void show(@NonNull androidx.fragment.app.FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }
}
