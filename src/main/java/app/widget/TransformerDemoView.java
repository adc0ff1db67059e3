/*
 * Inflates a settings transformer demo layout and stretches it to fill this RelativeLayout.
 */
package app.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.launcher.launcher2022.R;

public class TransformerDemoView extends RelativeLayout {

    public TransformerDemoView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the params below size it.
        View view = View.inflate(getContext(), R.layout.view_settings_transformer_demo0, null);
        addView(view, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
