/*
 * Draws one app icon with an optional label beneath it straight onto the canvas, with no child
 * views. onMeasure sizes the view from the icon size and label height. onDraw recomputes the icon
 * offsets, then paints the label and the icon, and drawLabel depends on the offset from that same
 * pass. A click launches the app once setApp or the builder has set it up, and a long press opens
 * the item menu only when an Item is attached.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;

import helper.AppLauncher;
import helper.ItemMenuHelper;
import helper.Settings;

import util.Dimensions;
import common.Logger;

public class AppIconView extends View implements Drawable.Callback {
    /**
     * Static, so all instances share them, and each onDraw overwrites them; they hold the values
     * of whichever view drew last.
     */
    public static float iconOffsetY, iconOffsetX;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Drawable icon;
    private float iconSize;

    private String label;
    private boolean showLabel = true;
    private Item item;

    public AppIconView(Context context) {
        this(context, null);
    }

    public AppIconView(Context context, AttributeSet attrs) {
        super(context, attrs);

        textPaint.setTextSize(Settings.getInstance().getLabelTextSize());
        textPaint.setColor(Settings.getInstance().getLabelColor());
        textPaint.setTypeface(BaseTypeface.getMedium());
        textPaint.setLetterSpacing(Application.getInstance().getLetterSpacing());

        iconSize = Settings.iconSizeConfig.getDefaultIconSize();
        setOnLongClickListener(this::onIconLongClick);
    }

    private void drawIcon(Canvas canvas) {
        try {
            // Nothing is drawn until an icon is set, and any error while drawing is logged so that
            // it does not break the draw pass.
            if (icon == null) return;
            canvas.save();
            canvas.translate(iconOffsetX, iconOffsetY);
            icon.setBounds(0, 0, (int) iconSize, (int) iconSize);
            icon.draw(canvas);
            canvas.restore();
        } catch (Throwable e) {
            Logger.logError("drawIconDefault", e);
        }
    }

    private void drawLabel(Canvas canvas) {
        // The label is skipped when it is null or empty, or when showLabel is false.
        if (TextUtils.isEmpty(label) || !showLabel) return;
        Rect bounds = new Rect();
        textPaint.getTextBounds(label, 0, label.length(), bounds);
        if (bounds.width() <= 0 || label.length() == 0) return;
        // This leaves 8 px on each side. A 100 px wide view allows 84 px of text, so a 120 px
        // label is ellipsized and drawn from x 8, while a 60 px label is centred at x (100 - 60) /
        // 2 = 20.
        int labelWidth = getWidth() - (2 * 8);
        if (bounds.width() > labelWidth) {
            String ellipsizedLabel = TextUtils.ellipsize(label, textPaint, labelWidth, TextUtils.TruncateAt.END).toString();
            // The baseline is iconOffsetY above the bottom edge plus the top margin, so in the
            // onDraw example it falls at 200 - 30 + margin.
            canvas.drawText(ellipsizedLabel, 8,
                    getHeight() - iconOffsetY + (getResources().getDimension(R.dimen.app_item_view_label_margin_top)),
                    textPaint);
        } else {
            canvas.drawText(label, (getWidth() - bounds.width()) / 2f,
                    getHeight() - iconOffsetY + (getResources().getDimension(R.dimen.app_item_view_label_margin_top)),
                    textPaint);
        }
    }

    /**
     * The label is painted first, so the icon covers it wherever the two overlap.
     */
    private void drawContent(Canvas canvas) {
        drawLabel(canvas);
        drawIcon(canvas);
    }

    /**
     * Consumes the long press only when an Item is attached and Home.launcher exists; otherwise it
     * returns false and the event goes to default handling.
     */
    private boolean onIconLongClick(View view) {
        if (item != null && Home.launcher != null) {
            ItemMenuHelper.showItemMenu(Home.launcher, this, item, new MenuListener(this), true, false);
            return true;
        }
        return false;
    }

    public float getIconSize() {
        return iconSize;
    }

    public Item getItem() {
        return item;
    }

    public String getLabel() {
        return label;
    }

    public View getView() {
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With height 200, icon size 100 and label height 40, the icon starts at y (200 - 100 -
        // 40) / 2 = 30. In a 120 px wide view it starts at x 10.
        iconOffsetY = (getHeight() - iconSize - (showLabel ? Settings.getInstance().getLabelHeight() : 0)) / 2f;
        iconOffsetX = ((getWidth() - iconSize) / 2f);
        drawContent(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored. Width is the icon size, and height is Application's
        // minHeight or, when that is 0, icon plus label height plus 140 dp.
        float finalWidth = iconSize;
        float finalHeight = Application.getInstance().minHeight;
        if (finalHeight == 0)
            finalHeight = iconSize + (showLabel ? Settings.getInstance().getLabelHeight() : 0) + Dimensions.dpToPx(getContext(), 140);

        // The height is truncated to a whole pixel before rounding up
        setMeasuredDimension((int) Math.ceil(finalWidth), (int) Math.ceil((int) finalHeight));
    }

    /**
     * Sets the label, the icon and a click that launches the app, but no Item, so long press does
     * nothing until setItem is called.
     */
    public void setApp(App app) {
        setLabel(app.getLabel());
        setIcon(app.getIconApp());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLauncher.launch(getContext(), app, AppIconView.this);
            }
        });
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setIconSize(float size) {
        iconSize = size;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public static class AppIconViewBuilder {
        private AppIconView view;

        public AppIconViewBuilder(Context context) {
            view = new AppIconView(context);
        }

        public AppIconView build() {
            return view;
        }

        /**
         * Makes a new app Item with position as x and page as y, then sets the same label, icon
         * and launch click as setApp.
         */
        public AppIconViewBuilder place(App app, int position, int page) {
            view.setItem(Item.newAppItem(app));
            view.getItem().setX(position);
            view.getItem().setY(page);
            view.setLabel(app.getLabel());
            view.setIcon(app.getIconApp());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLauncher.launch(view.getContext(), app, view);
                }
            });
            return this;
        }
    }
}
