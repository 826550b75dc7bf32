/*
 * Lays out a grid of child views whose shape depends on how many children there are, with a gap of
 * 3 px between cells. onMeasure always uses the screen width as width and picks a height by child
 * count. One child keeps its own height up to 4/3 of the width. Counts 2, 3, 4, 6 and 9 get a
 * square plus three pixels per child, and any other count gets 1.17 times the width plus three per
 * child. onLayout places each child with fixed fractions of that size, and deviveAverrige handles
 * the even 2×2 and 3×3 grids. Children are measured only in the one-child case.
 */
package com.welbezo.play.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.welbezo.play.old.Env;
import com.welbezo.play.util.DeviceUtil;

public class StackLayout extends ViewGroup {

    /**
     * Screen width in pixels, read once at construction. It is the width for every measure pass,
     * whatever the parent's spec says.
     */
    private int mScreenWidth;
    private int mScreenHeight;

    /**
     * Pixels left between neighbouring cells. The gap is added to the left or top edge of the
     * later cell, so that cell shrinks by it.
     */
    int gap = 3;

    public StackLayout(Context context) {
        super(context);
        init();
    }

    public StackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        // Reads the screen width through Env's context, not through the context this view was
        // created with.
        mScreenWidth = DeviceUtil.getScreenWidth(Env.getContext());
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();

        //父容器传过来的宽度的值
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        //父容器传过来的高度的值
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Every branch below replaces the size that super.onMeasure sets here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With one child, the child is measured with this view's own specs and its height is
        // capped. Example: a 1080 px screen gives a cap of 1440. A child 1600 high gets 1440, and
        // one 900 high keeps 900.
        if (childCount == 1) {
            View childView = getChildAt(0);
            childView.measure(widthMeasureSpec, heightMeasureSpec);
            int h = mScreenWidth * 4 / 3;
            if (childView.getMeasuredHeight() > (h)) {
                setMeasuredDimension(mScreenWidth, h);
            } else {
                setMeasuredDimension(mScreenWidth, childView.getMeasuredHeight());
            }
        } else if (childCount == 2 || childCount == 3 || childCount == 4 || childCount == 6 || childCount == 9) {
            setMeasuredDimension(mScreenWidth, mScreenWidth + 3 * childCount);
        } else {
            // Example: a 1080 px screen with 7 children gives (int) 1263.6 = 1263, plus 21, for a
            // height of 1284.
            int h = (int) (mScreenWidth * 1.17);
            setMeasuredDimension(mScreenWidth, childCount * 3 + h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        // Positions below come from the measured size, not from l, t, r and b, and are relative to
        // this view.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        Log.d("StackLayout", "height = " + height);
        // Counts 0 and above 9 match no case, so no child is placed.
        switch (childCount) {
            case 1:
                View childViewAt = getChildAt(0);
                childViewAt.layout(0, 0, width, height);
                break;
            // Two children stack as full-width halves, and the second starts one gap below the
            // middle. Example: a height of 1086 gives 0–543 for the first and 546–1089 for the
            // second.
            case 2:
                View childView1 = getChildAt(1);
                View childView0 = getChildAt(0);
                childView0.layout(0, 0, width, height / 2);
                childView1.layout(0, height / 2 + gap, width, height + gap);
                break;
            // Three children: a full-width top half, then the bottom half split into two columns
            // with the gap before the right one.
            case 3:
                View childView2 = getChildAt(2);
                childView0 = getChildAt(0);
                childView1 = getChildAt(1);

                childView0.layout(0, 0, width, height / 2);
                childView1.layout(0, height / 2 + gap, width / 2, height + gap);
                childView2.layout(width / 2 + gap, height / 2 + gap, width, height + gap);
                break;
            // Four children use the 2×2 grid. The measured height of width + 12 makes the cells
            // slightly taller than wide.
            case 4:
                deviveAverrige(2);
                break;
            // Five children: a square of 2/3 of the width at the top left, two third-width cells
            // stacked to its right, and two halves below it reaching the bottom. The upper block
            // is sized from the width alone. Example: at width 1080 the square spans 0–717, the
            // right cells span x 720–1080 with y 0–360 and 363–717, and the bottom row starts at y
            // 720.
            case 5:
                for (int j = 0; j < 5; j++) {
                    View childViewc = getChildAt(j);
                    switch (j) {
                        case 0:
                            childViewc.layout(0, 0, width * 2 / 3 - gap, width * 2 / 3 - gap);
                            break;
                        case 1:
                            childViewc.layout(width * 2 / 3, 0, width, width / 3);
                            break;
                        case 2:
                            childViewc.layout(width * 2 / 3, width / 3 + gap, width, width * 2 / 3 - gap);
                            break;
                        case 3:
                            childViewc.layout(0, width * 2 / 3, width / 2, height);
                            break;
                        case 4:
                            childViewc.layout(width / 2 + gap, width * 2 / 3, width, height);
                            break;
                    }
                }
                break;

            // Six children: the same upper block as five, with the bottom row split into three
            // third-width cells that start one gap lower.
            case 6:
                for (int m = 0; m < 6; m++) {
                    View childViewd = getChildAt(m);
                    switch (m) {
                        case 0:
                            childViewd.layout(0, 0, width * 2 / 3 - gap, width * 2 / 3);
                            break;
                        case 1:
                            childViewd.layout(width * 2 / 3, 0, width, width / 3);
                            break;
                        case 2:
                            childViewd.layout(width * 2 / 3, width / 3 + gap, width, width * 2 / 3);
                            break;
                        case 3:
                            childViewd.layout(0, width * 2 / 3 + gap, width / 3, height + gap);
                            break;
                        case 4:
                            childViewd.layout(width / 3 + gap, width * 2 / 3 + gap, width * 2 / 3, height + gap);
                            break;
                        case 5:
                            childViewd.layout(width * 2 / 3 + gap, width * 2 / 3 + gap, width, height + gap);
                            break;
                    }
                }
                break;

            // Seven children: a full-width band half the width tall, a middle row of three cells a
            // third wide and a third of the width high, and a bottom row of three running to the
            // bottom. Example: at width 1080 the band spans 0–537, the middle row 540–900, and the
            // bottom row starts at 903.
            case 7:
                for (int k = 0; k < 7; k++) {
                    View childViewe = getChildAt(k);
                    switch (k) {
                        case 0:
                            childViewe.layout(0, 0, width, width / 2 - gap);
                            break;
                        case 1:
                            childViewe.layout(0, width / 2, width / 3, width / 2 + width / 3);
                            break;
                        case 2:
                            childViewe.layout(width / 3 + gap, width / 2, width * 2 / 3, width / 2 + width / 3);
                            break;
                        case 3:
                            childViewe.layout(width * 2 / 3 + gap, width / 2, width, width / 2 + width / 3);
                            break;
                        case 4:
                            childViewe.layout(0, width * 1 / 2 + width / 3 + gap, width / 3, height + gap);
                            break;
                        case 5:
                            childViewe.layout(width / 3 + gap, width * 1 / 2 + width / 3 + gap, width * 2 / 3, height + gap);
                            break;
                        case 6:
                            childViewe.layout(width * 2 / 3 + gap, width * 1 / 2 + width / 3 + gap, width, height + gap);
                            break;
                    }
                }
                break;
            // Eight children: like seven, but the top band is split into two halves with the gap
            // before the right one.
            case 8:
                for (int n = 0; n < 8; n++) {
                    View childViewf = getChildAt(n);
                    switch (n) {
                        case 0:
                            childViewf.layout(0, 0, width / 2, width / 2 - gap);
                            break;
                        case 1:
                            childViewf.layout(width / 2 + gap, 0, width, width / 2 - gap);
                            break;
                        case 2:
                            childViewf.layout(0, width / 2, width / 3, width / 2 + width / 3);
                            break;
                        case 3:
                            childViewf.layout(width / 3 + gap, width / 2, width * 2 / 3, width / 2 + width / 3);
                            break;
                        case 4:
                            childViewf.layout(width * 2 / 3 + gap, width / 2, width, width / 2 + width / 3);
                            break;
                        case 5:
                            childViewf.layout(0, width * 1 / 2 + width / 3 + gap, width / 3, height + gap);
                            break;
                        case 6:
                            childViewf.layout(width / 3 + gap, width * 1 / 2 + width / 3 + gap, width * 2 / 3, height + gap);
                            break;
                        case 7:
                            childViewf.layout(width * 2 / 3 + gap, width * 1 / 2 + width / 3 + gap, width, height + gap);
                            break;
                    }
                }
                break;
            // Nine children use the 3×3 grid.
            case 9:
                deviveAverrige(3);
                break;

        }
    }

    /**
     * Splits the measured size into count × count equal cells and takes the children row by row in
     * order. Cells in column 1 touch the left edge and cells in row 1 touch the top. Every other
     * cell starts one gap further right or lower, while right and bottom edges stay on the grid
     * lines. Example: count 2 with 1080 × 1092 gives (1,1) x 0–540 and y 0–546, (1,2) x 543–1080,
     * (2,1) y 549–1092, and (2,2) x 543–1080 with y 549–1092.
     */
    private void deviveAverrige(int count) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        int i = 0;
        for (int row = 1; row <= count; row++) {
            for (int col = 1; col <= count; col++) {
                View childViewAt = getChildAt(i);
                i++;
                // Row 1 cells are placed here. For columns after the first, the else branch below
                // lays them out again with the same bounds.
                if (row == 1) {
                    if (col == 1) {
                        childViewAt.layout((col - 1) * width / count, //左上横坐标
                                (row - 1) * height / count, //左上纵坐标
                                width * col / count, //右下横坐标
                                height * row / count //右下纵坐标
                        );
                    } else {
                        childViewAt.layout((col - 1) * width / count + gap, //左上横坐标
                                (row - 1) * height / count, //左上纵坐标
                                width * col / count, //右下横坐标
                                height * row / count //右下纵坐标
                        );
                    }
                }

                // Cells in rows after the first start one gap lower. Those in columns after the
                // first also start one gap further right.
                if (col == 1) {
                    if (row != 1) {
                        childViewAt.layout((col - 1) * width / count, //左上横坐标
                                (row - 1) * height / count + gap, //左上纵坐标
                                width * col / count, //右下横坐标
                                height * row / count //右下纵坐标
                        );
                    }
                } else {
                    if (row == 1) {
                        childViewAt.layout((col - 1) * width / count + gap, //左上横坐标
                                (row - 1) * height / count, //左上纵坐标
                                width * col / count, //右下横坐标
                                height * row / count //右下纵坐标
                        );
                    } else {
                        childViewAt.layout((col - 1) * width / count + gap, //左上横坐标
                                (row - 1) * height / count + gap, //左上纵坐标
                                width * col / count, //右下横坐标
                                height * row / count //右下纵坐标
                        );
                    }
                }

            }
        }
    }
}
