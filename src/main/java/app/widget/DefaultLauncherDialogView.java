/*
 * Overlay dialog that asks the user to make this app the default launcher and records the result.
 * The close button and the background both ask OverlayService to remove all of its views.
 */
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.service.OverlayService;

import databinding.DefaultLauncherDialogBinding;
import helper.DefaultLauncherHelper;

public class DefaultLauncherDialogView extends FrameLayout {
    public DefaultLauncherDialogView(Context context) {
        super(context);
        initView();
    }

    private DefaultLauncherDialogBinding binding;

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DefaultLauncherDialogBinding.inflate(inflater);
        addView(binding.getRoot(), new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The title string's xxxxxx placeholder is replaced with the app name.
        binding.title.setText(getContext().getString(R.string.dialog_request_default_title).replace("xxxxxx", getContext().getString(R.string.app_name)));

        binding.setDefault.setOnClickListener(v -> DefaultLauncherHelper.requestDefault(getContext(), new DefaultLauncherHelper.ResultListener() {
            @Override
            public void onResult(int result) {
                // Result 1 records the app as default and result 2 records it as not default. Any
                // other result changes nothing.
                if (result == 1) {
                    DefaultLauncherHelper.setAsDefault(getContext(), true);
                } else if (result == 2) {
                    DefaultLauncherHelper.setAsDefault(getContext(), false);
                }
            }
        }));
        binding.close.setOnClickListener(v -> OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT"));
        // An empty handler consumes taps inside the dialog, so they do not reach the background
        // and close it.
        binding.dialog.setOnClickListener(v -> {
        });
        binding.background.setOnClickListener(v -> OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT"));
    }
}
