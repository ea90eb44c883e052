package com.bravinex.mt.nds_350a.datastruct;

/**
 * The machine's mode and the data received from the device.
 */
public class DataStruct {
    public static class CurMacMode {
        public static class Out {
            /** Output channels of the machine. */
            public static final int OUT_CH_MAX = 6;
        }
    }

    /** One output channel: its link group (0 = none, else 1..OUT_CH_MAX) and the settings a link copies. */
    public static class OutChannel {
        public int linkgroup_num;
        public int gain;
        public int delay;
        public int polar;
        public int mute;
    }

    public static class DeviceData {
        public OutChannel[] OUT_CH = new OutChannel[CurMacMode.Out.OUT_CH_MAX];

        public DeviceData() {
            for (int i = 0; i < OUT_CH.length; i++) {
                OUT_CH[i] = new OutChannel();
            }
        }
    }

    public static DeviceData RcvDeviceData = new DeviceData();
}
