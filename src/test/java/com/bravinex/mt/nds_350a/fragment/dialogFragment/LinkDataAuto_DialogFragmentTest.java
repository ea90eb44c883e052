/*
 * Robolectric tests drive the auto-link dialog through the launcher activity and read back both
 * what it shows and what it stores. Each test writes stored link groups into the static
 * RcvDeviceData, starts MainActivity so the dialog appears, then taps or touches views looked up
 * by resource name. Results are read from button background resource names, visible group rows,
 * each channel's linkgroup_num and its four settings. The last test calls DataOptUtil.GetLinkMenb
 * directly on the shared static tables.
 */
package com.bravinex.mt.nds_350a.fragment.dialogFragment;

import static com.bravinex.mt.nds_350a.datastruct.DataStruct.RcvDeviceData;
import static com.bravinex.mt.nds_350a.datastruct.MacCfg.LinkGroupMem;
import static com.bravinex.mt.nds_350a.datastruct.MacCfg.OCLHadLinkBuf;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bravinex.mt.nds_350a.MainActivity;
import com.bravinex.mt.nds_350a.datastruct.DataStruct;
import com.bravinex.mt.nds_350a.operation.DataOptUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LinkDataAuto_DialogFragmentTest {
    /**
     * Same marker MacCfg uses for an empty member slot and for a channel with no group.
     */
    private static final int E = 0xEE;
    /**
     * Both view and dialog are set only by open(), so every helper that finds views must run after
     * it.
     */
    private View view;
    private Dialog dialog;
    /**
     * Each listener callback is recorded as "button positive"; both OK and cancel are expected to
     * yield "0 true".
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void resetDeviceData() {
        // RcvDeviceData is static, so it is replaced here or edits from the previous test would
        // leak in.
        RcvDeviceData = new DataStruct.DeviceData();
        for (int i = 0; i < 6; i++) {
            DataStruct.OutChannel ch = RcvDeviceData.OUT_CH[i];
            // Distinct values per channel make any copy visible: channel 2 reads 21,22,23,24 until
            // overwritten.
            ch.gain = i * 10 + 1;
            ch.delay = i * 10 + 2;
            ch.polar = i * 10 + 3;
            ch.mute = i * 10 + 4;
        }
    }

    /** Starts the app as Android does, with each channel's stored group (0 for none). */
    private void open(int... groups) {
        // Channels past groups.length keep 0 from the fresh DeviceData, so open() with no
        // arguments leaves every channel free.
        for (int i = 0; i < groups.length; i++) {
            RcvDeviceData.OUT_CH[i].linkgroup_num = groups[i];
        }
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinkDataAuto_DialogFragment fragment =
                (LinkDataAuto_DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Registered after the dialog is already showing, so only callbacks caused by later taps
        // are recorded.
        fragment.OnSetOnClickDialogListener((btn, positive) -> heard.add(btn + " " + positive));
        dialog = fragment.requireDialog();
        view = fragment.requireView();
    }

    private View find(String id) {
        return view.findViewById(view.getResources().getIdentifier(id, "id", view.getContext().getPackageName()));
    }

    private void tap(String... ids) {
        for (String id : ids) {
            // performClick runs click listeners only; the group-link button is driven by raw
            // touches in link() instead.
            find(id).performClick();
        }
    }

    private void touch(View v, int action, float x, float y) {
        // Coordinates are relative to v. Idling the main looper runs any posted work before the
        // test asserts.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void link() {
        touch(find("id_b_output_grouplink"), MotionEvent.ACTION_DOWN, 1, 1);
        touch(find("id_b_output_grouplink"), MotionEvent.ACTION_UP, 1, 1);
    }

    private String background(View v) {
        // Returns the name of the drawable resource the background was loaded from, so checks work
        // on name suffixes.
        return v.getResources().getResourceEntryName(shadowOf(v.getBackground()).getCreatedFromResId());
    }

    /** Each channel's look: '-' free, 's' picked, else its group's colour letter. */
    private String channels() {
        StringBuilder s = new StringBuilder();
        for (int n = 1; n <= 6; n++) {
            String bg = background(find("id_b_output_link_ch" + n));
            // A name ending "normal" gives '-', one ending "sel" gives 's', otherwise its last
            // letter; groups 1,0,1,0,2,2 read "a-a-bb".
            s.append(bg.endsWith("normal") ? '-' : bg.endsWith("sel") ? 's' : bg.charAt(bg.length() - 1));
        }
        return s.toString();
    }

    /** The shown group rows with their members, '*' on the highlighted one. */
    private String rows() {
        StringBuilder s = new StringBuilder();
        // Row 0 is checked as well, though only visible rows are written.
        for (int g = 0; g <= 6; g++) {
            if (find("id_llyout_linkgroup" + g).getVisibility() == View.VISIBLE) {
                s.append(g).append(':').append(((TextView) find("id_tv_groupname_list" + g)).getText());
                s.append(background(find("id_b_group" + g)).endsWith("press") ? "* " : " ");
            }
        }
        // Trimming drops the final space, and no visible row gives "".
        return s.toString().trim();
    }

    private int[] storedGroups() {
        // Channel order, 0 meaning no group.
        return Arrays.stream(RcvDeviceData.OUT_CH).mapToInt(ch -> ch.linkgroup_num).toArray();
    }

    private String settings(int ch) {
        DataStruct.OutChannel c = RcvDeviceData.OUT_CH[ch];
        return c.gain + "," + c.delay + "," + c.polar + "," + c.mute;
    }

    @Test
    public void opensWithStoredGroups() {
        open(1, 0, 1, 0, 2, 2);
        assertTrue(dialog.isShowing());
        for (int n = 1; n <= 6; n++) {
            assertEquals(View.VISIBLE, find("id_b_output_link_ch" + n).getVisibility());
        }
        assertEquals("a-a-bb", channels());
        // Members are listed in channel order, and the first group starts highlighted.
        assertEquals("1:CH1.CH3.* 2:CH5.CH6.", rows());
    }

    @Test
    public void tapPicksAFreeChannelAndFreesItAgain() {
        open();
        // A second tap on CH2 frees it again, leaving only CH4 picked.
        tap("id_b_output_link_ch2", "id_b_output_link_ch4", "id_b_output_link_ch2");
        assertEquals("---s--", channels());
    }

    @Test
    public void linkMakesTheFirstUnusedGroupOfThePickedChannels() {
        open(1, 1, 0, 0, 0, 0);
        // Picked as CH5 then CH3, but listed CH3.CH5; group 1 is taken, so the new group is 2 and
        // becomes highlighted.
        tap("id_b_output_link_ch5", "id_b_output_link_ch3");
        link();
        assertEquals("aab-b-", channels());
        assertEquals("1:CH1.CH2. 2:CH3.CH5.*", rows());
    }

    @Test
    public void linkWithNothingPickedMakesNoGroup() {
        open();
        // With nothing picked no row appears, so the later link still gets group 1.
        link();
        assertEquals("", rows());
        tap("id_b_output_link_ch2", "id_b_output_link_ch3");
        link();
        assertEquals("1:CH2.CH3.*", rows());
    }

    @Test
    public void aTapOnARowOrItsButtonSelectsTheGroup() {
        open(1, 2, 0, 0, 0, 0);
        assertEquals("1:CH1.* 2:CH2.", rows());
        View row = find("id_llyout_linkgroup2");
        View button = find("id_b_group2");
        // Centre of the button from its position in its parent; the touch is sent to the row at
        // that point.
        float x = button.getLeft() + button.getWidth() / 2f, y = button.getTop() + button.getHeight() / 2f;
        touch(row, MotionEvent.ACTION_DOWN, x, y);
        touch(row, MotionEvent.ACTION_UP, x, y);
        assertEquals("1:CH1. 2:CH2.*", rows());
    }

    @Test
    public void joinAddsThePickedChannelsToTheSelectedGroup() {
        open(1, 2, 0, 0, 0, 0);
        // A click on the row selects group 2; CH4 and CH3 then join it and are listed in channel
        // order.
        tap("id_llyout_linkgroup2", "id_b_output_link_ch4", "id_b_output_link_ch3", "id_b_output_grouplink_join");
        assertEquals("abbb--", channels());
        assertEquals("1:CH1. 2:CH2.CH3.CH4.*", rows());
    }

    @Test
    public void tapOnALinkedChannelTakesItOutOfItsGroup() {
        open(1, 1, 1, 0, 0, 0);
        tap("id_b_output_link_ch2");
        assertEquals("a-a---", channels());
        assertEquals("1:CH1.CH3.*", rows());
    }

    @Test
    public void takingAMemberOutKeepsItsGroupPacked() {
        open(1, 1, 1, 0, 0, 0);
        // CH2 leaves group 1, then CH4 and CH5 are picked and joined, giving CH1,CH3,CH4,CH5 and
        // storing {1,0,1,1,1,0}.
        tap("id_b_output_link_ch2", "id_b_output_link_ch4", "id_b_output_link_ch5", "id_llyout_linkgroup1",
                "id_b_output_grouplink_join");
        assertEquals("1:CH1.CH3.CH4.CH5.*", rows());
        tap("id_b_outputlink_ok");
        assertArrayEquals(new int[]{1, 0, 1, 1, 1, 0}, storedGroups());

        // Reopens with the groups set again; removing CH1, the lowest member, leaves CH2 first,
        // and CH5, CH6 link as group 2.
        open(1, 1, 1, 0, 0, 0);
        tap("id_b_output_link_ch1", "id_b_output_link_ch5", "id_b_output_link_ch6");
        assertEquals("1:CH2.CH3.*", rows());
        link();
        assertEquals("-aa-bb", channels());
        assertEquals("1:CH2.CH3. 2:CH5.CH6.*", rows());
    }

    @Test
    public void deleteDissolvesTheSelectedGroup() {
        open(1, 1, 2, 2, 0, 0);
        // Group 1 is highlighted on opening, so it is dissolved and group 2 becomes the
        // highlighted row.
        tap("id_b_output_grouplink_del");
        assertEquals("--bb--", channels());
        assertEquals("2:CH3.CH4.*", rows());
    }

    @Test
    public void okStoresTheGroupsAndCopiesEachReferenceOntoItsMembers() {
        open(1, 0, 1, 0, 0, 0);
        tap("id_b_output_link_ch5", "id_b_output_link_ch2");
        link();
        tap("id_b_outputlink_ok");
        assertFalse(dialog.isShowing());
        assertEquals(List.of("0 true"), heard);
        // CH1 and CH3 kept group 1; CH2 and CH5 got the new group 2.
        assertArrayEquals(new int[]{1, 2, 1, 0, 2, 0}, storedGroups());
        // Each group's lowest channel is copied onto its members: channel 0 onto 2, channel 1 onto
        // 4; channels 3 and 5 stay unchanged.
        assertEquals("1,2,3,4", settings(0));
        assertEquals("1,2,3,4", settings(2));
        assertEquals("11,12,13,14", settings(1));
        assertEquals("11,12,13,14", settings(4));
        assertEquals("31,32,33,34", settings(3));
        assertEquals("51,52,53,54", settings(5));
    }

    @Test
    public void okWithNoGroupLeftStoresNoneAndCopiesNothing() {
        open(1, 1, 0, 0, 0, 0);
        // Freeing both members empties the only group, so every stored group is 0 and no settings
        // move.
        tap("id_b_output_link_ch1", "id_b_output_link_ch2", "id_b_outputlink_ok");
        assertArrayEquals(new int[6], storedGroups());
        assertEquals("1,2,3,4", settings(0));
        assertEquals("11,12,13,14", settings(1));
    }

    @Test
    public void cancelClosesAndLeavesTheDeviceDataAsItWas() {
        open(1, 1, 0, 0, 0, 0);
        tap("id_b_output_link_ch3", "id_b_output_link_ch4");
        link();
        // Cancel after a link keeps the stored groups and channel 2's own settings.
        tap("id_b_outputlink_cancle");
        assertFalse(dialog.isShowing());
        assertEquals(List.of("0 true"), heard);
        assertArrayEquals(new int[]{1, 1, 0, 0, 0, 0}, storedGroups());
        assertEquals("21,22,23,24", settings(2));
    }

    @Test
    public void getLinkMenbRebuildsTheGroupsInChannelOrder() {
        for (int[] row : LinkGroupMem) {
            // Filling with 3 shows GetLinkMenb clears every row before rebuilding.
            Arrays.fill(row, 3);
        }
        int[] groups = {2, 0, 2, 1, 0, 2};
        for (int i = 0; i < 6; i++) {
            RcvDeviceData.OUT_CH[i].linkgroup_num = groups[i];
        }
        DataOptUtil.GetLinkMenb();
        assertArrayEquals(new int[]{E, E, E, E, E, E}, LinkGroupMem[0]);
        assertArrayEquals(new int[]{3, E, E, E, E, E}, LinkGroupMem[1]);
        // Channels 0, 2 and 5 fill group 2's slots 0, 1 and 2 in turn; channel 3 alone is group 1.
        assertArrayEquals(new int[]{0, 2, 5, E, E, E}, LinkGroupMem[2]);
        assertArrayEquals(new int[]{E, E, E, E, E, E}, LinkGroupMem[3]);
        // Channels 1 and 4 have group 0, which is out of range, so they get the no-group marker.
        assertArrayEquals(new int[]{2, E, 2, 1, E, 2}, OCLHadLinkBuf);
    }
}
