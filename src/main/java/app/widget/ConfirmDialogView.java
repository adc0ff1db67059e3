/*
 * Confirm dialog content with confirm and cancel buttons, plus a neutral button for type 3. Each
 * click goes to the listener set through setDialogTextListener. The listener is checked at click
 * time, so clicks made before it is set are ignored.
 */
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import databinding.ConfirmDialogBinding;

import com.launcher.launcher2022.R;

public class ConfirmDialogView extends FrameLayout {

    private ConfirmDialogListener listener;
    private ConfirmDialogBinding binding;

    /**
     * Fixed at construction. Only the value 3 changes the layout.
     */
    private int dialogType = 0;

    public ConfirmDialogView(Context context, int type) {
        super(context);
        this.dialogType = type;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ConfirmDialogBinding.inflate(inflater);
        addView(binding.getRoot(), new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // On tablets the dialog gets a fixed width. The cast requires the dialog's layout params
        // to be RelativeLayout params.
        if (getResources().getBoolean(R.bool.isTablet)) {
            ((RelativeLayout.LayoutParams) binding.dialog.getLayoutParams()).width
                    = getResources().getDimensionPixelSize(R.dimen.dialog_width);
        }
        binding.confirm.setOnClickListener(v -> {
            if (listener != null) listener.onConfirm();
        });
        binding.cancel.setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
        });
        // Type 3 shows the third (neutral) button
        if (dialogType == 3) {
            binding.neutral.setVisibility(VISIBLE);
            binding.neutral.setOnClickListener(v -> {
                if (listener != null) listener.onNeutral();
            });
        } else {
            binding.neutral.setVisibility(GONE);
        }
    }

    /**
     * Works only after construction, because the binding is created in the constructor.
     */
    public void setTitleAndMessage(String title, String msg) {
        binding.title.setText(title);
        binding.message.setText(msg);
    }

    public void setDialogTextListener(ConfirmDialogListener dialogTextListener) {
        this.listener = dialogTextListener;
    }
}
