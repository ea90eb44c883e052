/*
 * Shows a dialog where the user sorts output channels into link groups, then applies those groups
 * to the channel data. The shared static table LinkGroupMem holds one row per group number. Each
 * row lists 0-based channel indices packed from slot 0, and 0xEE marks an empty slot. Each channel
 * button's status is 0 when free, 1 when picked and 2 when grouped, and the buttons and group rows
 * are redrawn from the table through FlashUILinkGroup. Only the Sure button writes each channel's
 * group number to OCLHadLinkBuf and the device data, then copies each group's slot 0 channel onto
 * its other members. onCreateView must bind views before listeners and stored state are applied.
 */
package com.bravinex.mt.nds_350a.fragment.dialogFragment;

import static com.bravinex.mt.nds_350a.datastruct.DataStruct.RcvDeviceData;
import static com.bravinex.mt.nds_350a.datastruct.MacCfg.AutoLinkGMax;
import static com.bravinex.mt.nds_350a.datastruct.MacCfg.LinkGroupMem;
import static com.bravinex.mt.nds_350a.datastruct.MacCfg.OCLHadLinkBuf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bravinex.mt.nds_350a.R;
import com.bravinex.mt.nds_350a.datastruct.DataStruct;
import com.bravinex.mt.nds_350a.operation.DataOptUtil;
import com.bravinex.mt.nds_350a.tools.M_Button;

public class LinkDataAuto_DialogFragment extends DialogFragment {
    private Button B_OutChLinkSure;//联机确定
    private Button B_OutChLinkCancle;//联机取消

    /**
     * One button per output channel. Its group holds the group number, or 0xEE while the channel
     * is in no group.
     */
    private M_Button B_OutchSel[] = new M_Button[AutoLinkGMax];//输出通道联机标题
    private Button B_OutChLinking;//选中的联机通道联机按钮
    private Button B_OutChLinkDel;//删除联机成员
    private Button B_OutChLinkJoin;//添加联机成员

    /**
     * Indexed by group number, including row 0, which Del falls back to through
     * FlashUILinkGroup(0); only rows from 1 up get click listeners in initClick.
     */
    private Button B_OutGroupSel[] = new Button[AutoLinkGMax + 1];
    private LinearLayout LLY_OLGSel[] = new LinearLayout[AutoLinkGMax + 1];//联机组选择标题
    private TextView TV_GNList[] = new TextView[AutoLinkGMax + 1];//联机组内联机成员显示

    private Context mContext;
    /**
     * Index of the channel button last clicked; the channel listener sets it from the view id
     * before acting on that button.
     */
    private int CH_SelNo = 0;
    /**
     * Group that Del and Join act on; FlashUILinkGroup and the group row listeners change it
     * together with the highlighted group button.
     */
    private int LinkGroupNo = 0;//当前的联机组号


    /**
     * Each group with at least two members gets the settings of its slot 0 channel copied onto
     * every other member. It reads the linkgroup_num values that the Sure listener writes, so
     * those must be stored before the call.
     */
    private void AutoChannelLink()   //数据联机实现
    {
        int chlt = 0;
        for (int i = 0; i < DataStruct.CurMacMode.Out.OUT_CH_MAX; i++) {
            chlt += RcvDeviceData.OUT_CH[i].linkgroup_num;
        }
        // A total of zero means no channel carries a group number, so GetLinkMenb and all copying
        // are skipped.
        if (chlt == 0) {
            return;
        }
        DataOptUtil.GetLinkMenb();//获得联机组成员
        int ci = 0, ct = 0;
        for (int i = 1; i <= DataStruct.CurMacMode.Out.OUT_CH_MAX; i++) {
            // A filled slot 1 means the group has a second member; a lone or empty group needs no
            // copy.
            if (LinkGroupMem[i][1] != 0xEE) {

                ci = LinkGroupMem[i][0];//联机组基准通道

                // ct gains one for each occupied slot and bounds the copy loop below; slots
                // holding 0xEE are skipped inside that loop as well.
                for (int j = 0; j < DataStruct.CurMacMode.Out.OUT_CH_MAX; j++) {
                    if (LinkGroupMem[i][j] != 0xEE) {
                        ct++;
                    }
                }
                for (int j = 1; j < ct; j++) {
                    if (LinkGroupMem[i][j] != 0xEE) {
                        // Copies from the group's reference channel ci onto the member in slot
                        // j. The direction matters: ci's settings overwrite the member's.
                        DataOptUtil.channelDataCopy(ci, LinkGroupMem[i][j]);
                    }
                }
            }
        }
    }


    /**
     * Called by the Sure listener only after the linkgroup_num values are stored.
     */
    private void EnterAutoLink() {


        AutoChannelLink();


    }


    /**
     * Redraws group row g and re-picks the current group. The row is shown only when slot 0 holds
     * a channel, which is enough because rows are packed from slot 0.
     */
    @SuppressLint("LongLogTag")
    private void FlashUILinkGroup(int g) {

        if (LinkGroupMem[g][0] != 0xEE) {
            LLY_OLGSel[g].setVisibility(View.VISIBLE);
            B_OutGroupSel[g].setVisibility(View.VISIBLE);
        } else {
            LLY_OLGSel[g].setVisibility(View.GONE);
            B_OutGroupSel[g].setVisibility(View.GONE);
        }

        // Channel indices are 0-based, so slots {0, 2, 0xEE, ...} produce the text CH1.CH3.
        String gnList = "";
        for (int i = 0; i < DataStruct.CurMacMode.Out.OUT_CH_MAX; i++) {
            Log.e("BUG gnList", "" + LinkGroupMem[g][i]);
            if (LinkGroupMem[g][i] != 0xEE)
                gnList += "CH" + (LinkGroupMem[g][i] + 1) + ".";
        }

        TV_GNList[g].setText(gnList);
        if (LinkGroupMem[g][0] == 0xEE) {
            // 当前组为空时选中第一个非空的联机组，没有则保持原组号
            for (int i = 0; i <= DataStruct.CurMacMode.Out.OUT_CH_MAX; i++) {
                // The search starts at row 0, so a filled row 0 wins over every other group.
                if (LinkGroupMem[i][0] != 0xEE) {
                    for (int g2 = 0; g2 <= AutoLinkGMax; g2++) {
                        B_OutGroupSel[g2].setBackgroundResource(R.drawable.outchannelllink_normal);
                    }
                    g = i;
                    B_OutGroupSel[g].setBackgroundResource(R.drawable.outchannelllink_press);
                    LinkGroupNo = g;
                    break;
                }
            }
        } else {
            // A non-empty g becomes the current group, with only its button highlighted.
            for (int i = 0; i <= AutoLinkGMax; i++) {
                B_OutGroupSel[i].setBackgroundResource(R.drawable.outchannelllink_normal);
            }
            B_OutGroupSel[g].setBackgroundResource(R.drawable.outchannelllink_press);
            LinkGroupNo = g;
        }

        // Recolors every channel by its group number; groups 1 to 7 map to drawables a to g, and
        // any other value, such as 0xEE, leaves the background as it was set before.
        for (int i = 0; i < DataStruct.CurMacMode.Out.OUT_CH_MAX; i++) {
            switch (B_OutchSel[i].getGroup()) {
                case 1:
                    B_OutchSel[i].setBackgroundResource(R.drawable.chs_btn_linkc_a);
                    break;
                case 2:
                    B_OutchSel[i].setBackgroundResource(R.drawable.chs_btn_linkc_b);
                    break;
                case 3:
                    B_OutchSel[i].setBackgroundResource(R.drawable.chs_btn_linkc_c);
                    break;
                case 4:
                    B_OutchSel[i].setBackgroundResource(R.drawable.chs_btn_linkc_d);
                    break;
                case 5:
                    B_OutchSel[i].setBackgroundResource(R.drawable.chs_btn_linkc_e);
                    break;
                case 6:
                    B_OutchSel[i].setBackgroundResource(R.drawable.chs_btn_linkc_f);
                    break;
                case 7:
                    B_OutchSel[i].setBackgroundResource(R.drawable.chs_btn_linkc_g);
                    break;
            }
        }
    }

    /**
     * Loads the dialog from stored link state. It hides every group row, reads the groups again,
     * sets each channel button from OCLHadLinkBuf and then redraws groups 1 to OUT_CH_MAX.
     */
    private void InitOutLinkSettingsViews() {
        for (int i = 0; i <= AutoLinkGMax; i++) {
            B_OutGroupSel[i].setVisibility(View.GONE);
            LLY_OLGSel[i].setVisibility(View.GONE);
        }

        DataOptUtil.GetLinkMenb();//获取所有已有联机组成员

        for (int i = 0; i < DataStruct.CurMacMode.Out.OUT_CH_MAX; i++) {
            B_OutchSel[i].setVisibility(View.VISIBLE);

            // 0xEE marks an unlinked channel, and a value from 1 to OUT_CH_MAX is its group
            // number; for any other value, 0 included, this loop sets neither status nor group.
            if (OCLHadLinkBuf[i] == 0xEE) {
                B_OutchSel[i].setGroup(0xEE);
                B_OutchSel[i].setBackgroundResource(R.drawable.chs_btn_autolink_ch_normal);
                B_OutchSel[i].setStatus(0);
            } else if ((OCLHadLinkBuf[i] >= 1) && (OCLHadLinkBuf[i] <= DataStruct.CurMacMode.Out.OUT_CH_MAX)) {
                B_OutchSel[i].setGroup(OCLHadLinkBuf[i]);
                B_OutchSel[i].setStatus(2);
                switch (OCLHadLinkBuf[i]) {
                    case 1:
                        B_OutchSel[i].setBackgroundResource(R.drawable.chs_btn_linkc_a);
                        break;
                    case 2:
                        B_OutchSel[i].setBackgroundResource(R.drawable.chs_btn_linkc_b);
                        break;
                    case 3:
                        B_OutchSel[i].setBackgroundResource(R.drawable.chs_btn_linkc_c);
                        break;
                    case 4:
                        B_OutchSel[i].setBackgroundResource(R.drawable.chs_btn_linkc_d);
                        break;
                    case 5:
                        B_OutchSel[i].setBackgroundResource(R.drawable.chs_btn_linkc_e);
                        break;
                    case 6:
                        B_OutchSel[i].setBackgroundResource(R.drawable.chs_btn_linkc_f);
                        break;
                    case 7:
                        B_OutchSel[i].setBackgroundResource(R.drawable.chs_btn_linkc_g);
                        break;
                }
            }
        }

        // Each call moves LinkGroupNo. After the loop it is OUT_CH_MAX when that group is filled,
        // otherwise the first filled group found from row 0 up; it is left unchanged if no group
        // is filled.
        for (int i = 1; i <= DataStruct.CurMacMode.Out.OUT_CH_MAX; i++) {
            FlashUILinkGroup(i);
        }
    }


    /**
     * Notified by Sure and Cancel, each passing (0, true); both check it for null first.
     */
    private SetOnClickDialogListener mSetOnClickDialogListener;

    public void OnSetOnClickDialogListener(SetOnClickDialogListener setOnClickDialogListener) {
        mSetOnClickDialogListener = setOnClickDialogListener;
    }

    public interface SetOnClickDialogListener {
        void onClickDialogListener(int btn, boolean isPositiveMove);
    }

    /**
     * Wires all controls. Every listener edits LinkGroupMem and the channel buttons in place; only
     * Sure writes OCLHadLinkBuf and the device data.
     */
    private void initClick() {
        B_OutChLinkSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                getDialog().cancel();
                //联机数据实现
                for (int i = 0; i < DataStruct.CurMacMode.Out.OUT_CH_MAX; i++) {
                    // Each channel starts at 0, the value it keeps when no group lists it.
                    OCLHadLinkBuf[i] = 0;
                }

                // Scans every slot of groups 1 to OUT_CH_MAX for each channel and stores the
                // matching group number; if two groups held a channel, the later one wins. For
                // example, LinkGroupMem[2] = {1, 4, 0xEE, ...} sets OCLHadLinkBuf[1] and
                // OCLHadLinkBuf[4] to 2.
                for (int i = 0; i < DataStruct.CurMacMode.Out.OUT_CH_MAX; i++) {
                    for (int g = 1; g <= DataStruct.CurMacMode.Out.OUT_CH_MAX; g++) {
                        for (int j = 0; j < DataStruct.CurMacMode.Out.OUT_CH_MAX; j++) {
                            if (i == LinkGroupMem[g][j]) {
                                OCLHadLinkBuf[i] = g;
                            }
                        }
                    }
                }
                // Group numbers must reach linkgroup_num before EnterAutoLink, since
                // AutoChannelLink sums these fields and returns early on zero.
                for (int i = 0; i < DataStruct.CurMacMode.Out.OUT_CH_MAX; i++) {
                    RcvDeviceData.OUT_CH[i].linkgroup_num = OCLHadLinkBuf[i];
                }
                EnterAutoLink();
                getDialog().cancel();
                if (mSetOnClickDialogListener != null) {
                    mSetOnClickDialogListener.onClickDialogListener(0, true);
                }
            }
        });


        for (int i = 0; i < DataStruct.CurMacMode.Out.OUT_CH_MAX; i++) {
            B_OutchSel[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(@NonNull View v) {
                    // Finds the clicked channel by matching view ids; this loop's i is separate
                    // from the loop that created the listener.
                    for (int i = 0; i < DataStruct.CurMacMode.Out.OUT_CH_MAX; i++) {
                        if (v.getId() == B_OutchSel[i].getId()) {
                            CH_SelNo = i;
                            Log.v("BUG CH_SelNo", "" + CH_SelNo);
                        }
                    }
                    // Statuses 0 and 1 toggle selection for the next Linking or Join; status 2
                    // takes the channel out of its group.
                    if (B_OutchSel[CH_SelNo].getStatus() == 0) {
                        B_OutchSel[CH_SelNo].setStatus(1);
                        B_OutchSel[CH_SelNo].setBackgroundResource(R.drawable.chs_btn_link_sel);
                    } else if (B_OutchSel[CH_SelNo].getStatus() == 1) {
                        B_OutchSel[CH_SelNo].setStatus(0);
                        B_OutchSel[CH_SelNo].setBackgroundResource(R.drawable.chs_btn_autolink_ch_normal);

                    } else if (B_OutchSel[CH_SelNo].getStatus() == 2) { //如果已有联机组
                        B_OutchSel[CH_SelNo].setStatus(0);
                        B_OutchSel[CH_SelNo].setBackgroundResource(R.drawable.chs_btn_autolink_ch_normal);

                        // The group number is read here, before setGroup(0xEE) below clears it.
                        int LGNo = B_OutchSel[CH_SelNo].getGroup();
                        for (int i = 0; i < DataStruct.CurMacMode.Out.OUT_CH_MAX; i++) {
                            Log.v("BUG  LinkGroupMem", "" + CH_SelNo + "\t" + LinkGroupMem[LGNo][i]);
                            // The members after the matching slot move down one and the last slot
                            // takes the end flag, so the group stays packed from slot 0.
                            if (LinkGroupMem[LGNo][i] == CH_SelNo) {
                                // With six slots, for example, {1, 3, 4, 0xEE, 0xEE, 0xEE} minus
                                // channel 3 becomes {1, 4, 0xEE, 0xEE, 0xEE, 0xEE}.
                                for (int j = i; j < DataStruct.CurMacMode.Out.OUT_CH_MAX - 1; j++) {
                                    LinkGroupMem[LGNo][j] = LinkGroupMem[LGNo][j + 1];
                                }
                                LinkGroupMem[LGNo][DataStruct.CurMacMode.Out.OUT_CH_MAX - 1] = 0xEE; //联机组备份结束标志
                                Log.v("BUG  EndFlag", "" + LinkGroupMem[LGNo][DataStruct.CurMacMode.Out.OUT_CH_MAX - 1]);
                            }
                        }
                        B_OutchSel[CH_SelNo].setGroup(0xEE);
                        FlashUILinkGroup(LGNo);
                    }


                }
            });
        }


        // Builds a new group from the selected channels when the finger lifts; returning false
        // leaves the touch event unconsumed.
        B_OutChLinking.setOnTouchListener(new View.OnTouchListener() {//添加联机成员
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:

                        // Picks the first group from 1 to OUT_CH_MAX whose slot 0 is empty; if
                        // every one is filled, g stays 0 and the channels go into row 0.
                        int g = 0;
                        for (int i = 1; i <= DataStruct.CurMacMode.Out.OUT_CH_MAX; i++) {
                            if (LinkGroupMem[i][0] == 0xEE) {
                                g = i;
                                break;
                            }

                        }
                        // Selected channels fill the row from slot 0 in channel order, become
                        // status 2 and record g as their group. For example, channels 1 and 3
                        // selected with group 2 free give LinkGroupMem[2] = {1, 3, ...}.
                        int ct = 0;
                        for (int i = 0; i < DataStruct.CurMacMode.Out.OUT_CH_MAX; i++) {
                            if (B_OutchSel[i].getStatus() == 1) {
                                LinkGroupMem[g][ct] = i;
                                B_OutchSel[i].setStatus(2);
                                B_OutchSel[i].setGroup(g);
                                ct++;
                            }
                        }

                        FlashUILinkGroup(g);

                        break;
                }
                return false;
            }
        });

        // Frees every member of the current group and resets its buttons, then hides the row.
        // FlashUILinkGroup(0) then picks a new current group when row 0 is empty.
        B_OutChLinkDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {//删除联机成员

                for (int i = 0; i < DataStruct.CurMacMode.Out.OUT_CH_MAX; i++) {
                    if (LinkGroupMem[LinkGroupNo][i] != 0xEE) {
                        // Slot values are channel indices, so they address the channel buttons
                        // directly.
                        B_OutchSel[LinkGroupMem[LinkGroupNo][i]].setBackgroundResource(R.drawable.chs_btn_autolink_ch_normal);
                        B_OutchSel[LinkGroupMem[LinkGroupNo][i]].setStatus(0);
                        B_OutchSel[LinkGroupMem[LinkGroupNo][i]].setGroup(0xEE);
                        LinkGroupMem[LinkGroupNo][i] = 0xEE;
                    }
                }
                LLY_OLGSel[LinkGroupNo].setVisibility(View.GONE);
                B_OutGroupSel[LinkGroupNo].setVisibility(View.GONE);
                FlashUILinkGroup(0);
            }
        });


        B_OutChLinkJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {//添加联机成员
                // ct becomes the first slot holding 0xEE, so selected channels are appended after
                // the last member; it stays 0 if no slot is empty. For example, {2, 5, 0xEE, ...}
                // with channel 0 selected becomes {2, 5, 0, ...}.
                int ct = 0;
                for (int i = 0; i < DataStruct.CurMacMode.Out.OUT_CH_MAX; i++) {
                    if (LinkGroupMem[LinkGroupNo][i] == 0xEE) {
                        ct = i;
                        break;
                    }
                }

                for (int i = 0; i < DataStruct.CurMacMode.Out.OUT_CH_MAX; i++) {
                    if (B_OutchSel[i].getStatus() == 1) {
                        LinkGroupMem[LinkGroupNo][ct] = i;
                        B_OutchSel[i].setStatus(2);
                        B_OutchSel[i].setGroup(LinkGroupNo);
                        ct++;
                    }
                }

                FlashUILinkGroup(LinkGroupNo);
            }
        });


        // OCLHadLinkBuf and the device data are left as they were, but edits made to LinkGroupMem
        // while the dialog was open stay in that shared array.
        B_OutChLinkCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                if (mSetOnClickDialogListener != null) {
                    mSetOnClickDialogListener.onClickDialogListener(0, true);
                }
                getDialog().cancel();
            }
        });

        // Rows 1 to AutoLinkGMax get a listener; row 0 gets none.
        for (int i = 1; i <= AutoLinkGMax; i++) {
            LLY_OLGSel[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(@NonNull View v) {
                    // Only the current group and its highlight change here; group membership is
                    // not touched.
                    for (int i = 1; i <= DataStruct.CurMacMode.Out.OUT_CH_MAX; i++) {
                        if (v.getId() == LLY_OLGSel[i].getId()) {
                            LinkGroupNo = i;
                            break;
                        }
                    }

                    for (int i = 1; i <= AutoLinkGMax; i++) {
                        B_OutGroupSel[i].setBackgroundResource(R.drawable.outchannelllink_normal);
                    }

                    B_OutGroupSel[LinkGroupNo].setBackgroundResource(R.drawable.outchannelllink_press);
                }
            });
        }


    }

    /**
     * Binds views by id. It fills channel entries 0 to 5 and group entries 0 to 6, which the other
     * methods index through OUT_CH_MAX and AutoLinkGMax.
     */
    private void initView(View view) {
        B_OutChLinkSure = view.findViewById(R.id.id_b_outputlink_ok);
        B_OutChLinkCancle = view.findViewById(R.id.id_b_outputlink_cancle);
        B_OutChLinking = view.findViewById(R.id.id_b_output_grouplink);
        B_OutChLinkDel = view.findViewById(R.id.id_b_output_grouplink_del);
        B_OutChLinkJoin = view.findViewById(R.id.id_b_output_grouplink_join);

        //输出通道联机标题
        B_OutchSel[0] = view.findViewById(R.id.id_b_output_link_ch1);
        B_OutchSel[1] = view.findViewById(R.id.id_b_output_link_ch2);
        B_OutchSel[2] = view.findViewById(R.id.id_b_output_link_ch3);
        B_OutchSel[3] = view.findViewById(R.id.id_b_output_link_ch4);
        B_OutchSel[4] = view.findViewById(R.id.id_b_output_link_ch5);
        B_OutchSel[5] = view.findViewById(R.id.id_b_output_link_ch6);

        //联机组选择标题
        B_OutGroupSel[0] = view.findViewById(R.id.id_b_group0);
        B_OutGroupSel[1] = view.findViewById(R.id.id_b_group1);
        B_OutGroupSel[2] = view.findViewById(R.id.id_b_group2);
        B_OutGroupSel[3] = view.findViewById(R.id.id_b_group3);
        B_OutGroupSel[4] = view.findViewById(R.id.id_b_group4);
        B_OutGroupSel[5] = view.findViewById(R.id.id_b_group5);
        B_OutGroupSel[6] = view.findViewById(R.id.id_b_group6);

        LLY_OLGSel[0] = view.findViewById(R.id.id_llyout_linkgroup0);
        LLY_OLGSel[1] = view.findViewById(R.id.id_llyout_linkgroup1);
        LLY_OLGSel[2] = view.findViewById(R.id.id_llyout_linkgroup2);
        LLY_OLGSel[3] = view.findViewById(R.id.id_llyout_linkgroup3);
        LLY_OLGSel[4] = view.findViewById(R.id.id_llyout_linkgroup4);
        LLY_OLGSel[5] = view.findViewById(R.id.id_llyout_linkgroup5);
        LLY_OLGSel[6] = view.findViewById(R.id.id_llyout_linkgroup6);

        //联机成员显示
        TV_GNList[0] = view.findViewById(R.id.id_tv_groupname_list0);
        TV_GNList[1] = view.findViewById(R.id.id_tv_groupname_list1);
        TV_GNList[2] = view.findViewById(R.id.id_tv_groupname_list2);
        TV_GNList[3] = view.findViewById(R.id.id_tv_groupname_list3);
        TV_GNList[4] = view.findViewById(R.id.id_tv_groupname_list4);
        TV_GNList[5] = view.findViewById(R.id.id_tv_groupname_list5);
        TV_GNList[6] = view.findViewById(R.id.id_tv_groupname_list6);
    }

    /**
     * Sets up the window before the layout is inflated. Then it binds views, attaches listeners
     * and applies stored link state, in that order, since the later steps use the arrays that
     * initView fills.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.chs_dialog_link_auto, container, false);
        mContext = getActivity().getApplicationContext();
        initView(view);
        initClick();
        InitOutLinkSettingsViews();
        return view;
    }


}
