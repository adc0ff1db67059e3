/*
 * Frame that inflates one content layout and stretches it to fill itself.
 */
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import databinding.ContentFrameBinding;

public class ContentFrameView extends FrameLayout {
    public ContentFrameView(Context context) {
        super(context);
        initView();
    }

    private ContentFrameBinding binding;

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the full-size params below decide its size.
        binding = ContentFrameBinding.inflate(inflater);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), params);
    }
}
