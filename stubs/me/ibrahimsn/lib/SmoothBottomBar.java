// Stand-in for me.ibrahimsn.lib.SmoothBottomBar (the SmoothBottomBar library, not on Maven Central):
// a bottom bar that draws the titles of the menu named by its `menu` attribute side by side, marks
// the active one and reports taps to its OnItemSelectedListener.
package me.ibrahimsn.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import com.drateria.keepass.R;

public class SmoothBottomBar extends View {
    private final Menu menu;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int itemActiveIndex;
    private OnItemSelectedListener listener;

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmoothBottomBar);
        PopupMenu popup = new PopupMenu(context, this);
        popup.inflate(a.getResourceId(R.styleable.SmoothBottomBar_menu, 0));
        a.recycle();
        menu = popup.getMenu();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getItemActiveIndex() {
        return itemActiveIndex;
    }

    public void setItemActiveIndex(int index) {
        itemActiveIndex = index;
        invalidate();
    }

    /**
     * Unlike the SmoothBottomBar library, which draws each item's icon and an animated indicator
     * behind the active one, this stub draws only the titles, spaced evenly, with the active title
     * coloured and the others grey.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float itemWidth = (float) getWidth() / menu.size();
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < menu.size(); i++) {
            paint.setColor(i == itemActiveIndex ? Color.parseColor("#2db056") : Color.GRAY);
            canvas.drawText(String.valueOf(menu.getItem(i).getTitle()), itemWidth * (i + 0.5f), y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = Math.min((int) (event.getX() * menu.size() / getWidth()), menu.size() - 1);
            if (index != itemActiveIndex) {
                setItemActiveIndex(index);
                if (listener != null) listener.onItemSelect(index);
            }
        }
        return true;
    }
}
