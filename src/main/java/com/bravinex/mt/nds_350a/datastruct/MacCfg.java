package com.bravinex.mt.nds_350a.datastruct;

/**
 * Link group state shared by the auto-link dialog and DataOptUtil.
 */
public class MacCfg {
    /** Most link groups, and most channels in one group. */
    public static final int AutoLinkGMax = 6;
    /** Row g: the 0-based channels of link group g, packed from slot 0; an empty slot holds 0xEE. */
    public static int[][] LinkGroupMem = new int[AutoLinkGMax + 1][AutoLinkGMax];
    /** Each channel's link group, 0xEE for none. */
    public static int[] OCLHadLinkBuf = new int[AutoLinkGMax];
}
