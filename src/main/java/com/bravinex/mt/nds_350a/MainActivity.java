/*
 * Shows the auto-link dialog when the launcher activity is created.
 */
package com.bravinex.mt.nds_350a;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.bravinex.mt.nds_350a.fragment.dialogFragment.LinkDataAuto_DialogFragment;

/**
 * Launcher: opens the auto-link dialog.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tests rely on this dialog fragment being added under the tag "LinkDataAuto".
        new LinkDataAuto_DialogFragment().show(getSupportFragmentManager(), "LinkDataAuto");
    }
}
