package com.bravinex.mt.nds_350a.operation;

import static com.bravinex.mt.nds_350a.datastruct.DataStruct.RcvDeviceData;
import static com.bravinex.mt.nds_350a.datastruct.MacCfg.LinkGroupMem;
import static com.bravinex.mt.nds_350a.datastruct.MacCfg.OCLHadLinkBuf;

import com.bravinex.mt.nds_350a.datastruct.DataStruct;

import java.util.Arrays;

public class DataOptUtil {
    /**
     * Rebuilds LinkGroupMem and OCLHadLinkBuf from each channel's linkgroup_num. Members go in
     * channel order, so slot 0 holds a group's lowest channel, its reference.
     */
    public static void GetLinkMenb() {
        for (int[] row : LinkGroupMem) {
            Arrays.fill(row, 0xEE);
        }
        for (int i = 0; i < DataStruct.CurMacMode.Out.OUT_CH_MAX; i++) {
            int g = RcvDeviceData.OUT_CH[i].linkgroup_num;
            OCLHadLinkBuf[i] = 0xEE;
            if (g >= 1 && g <= DataStruct.CurMacMode.Out.OUT_CH_MAX) {
                int slot = 0;
                while (LinkGroupMem[g][slot] != 0xEE) {
                    slot++;
                }
                LinkGroupMem[g][slot] = i;
                OCLHadLinkBuf[i] = g;
            }
        }
    }

    /** Copies channel from's settings onto channel to. */
    public static void channelDataCopy(int from, int to) {
        DataStruct.OutChannel src = RcvDeviceData.OUT_CH[from];
        DataStruct.OutChannel dst = RcvDeviceData.OUT_CH[to];
        dst.gain = src.gain;
        dst.delay = src.delay;
        dst.polar = src.polar;
        dst.mute = src.mute;
    }
}
