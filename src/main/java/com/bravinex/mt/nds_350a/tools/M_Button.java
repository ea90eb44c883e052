package com.bravinex.mt.nds_350a.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A channel button that keeps its link status (0 free, 1 picked, 2 in a group) and its group.
 */
public class M_Button extends Button {
    private int status;
    private int group;

    public M_Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }
}
