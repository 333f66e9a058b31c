/*
 * Holds the inflated views of the country selector takeover dialog and carries its own string
 * decoder. decryptString builds a shared 32767-entry key table on first use and XORs each input
 * character with the table entry at the same position.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogCountrySelectorTakeoverBinding implements ViewBinding {
    /**
     * Stays null until the first decryptString call fills it, and is shared by all later calls.
     */
    public static char[] decryptTable;
    public final ConstraintLayout root;
    public final Toolbar toolbar;

    /**
     * Only the root layout and the toolbar are kept; the RecyclerView argument is not stored.
     */
    public DialogCountrySelectorTakeoverBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, Toolbar toolbar) {
        this.root = constraintLayout;
        this.toolbar = toolbar;
    }

    private static char[] initializeDecryptTable() {
        char[] table = new char[32767];
        int value = 3;
        for (int index = 0; index < 32767; index++) {
            value = (((value ^ index) + value) + 58) % 63;
            table[index] = (char) value;
        }
        return table;
    }

    // XORs each character with a lazily built key table.
    public static String decryptString(String str) {
        char[] table = decryptTable;
        if (table == null) {
            decryptTable = initializeDecryptTable();
        }
        char[] decoded = new char[str.length()];
        char[] chars = str.toCharArray();
        // Character i uses key entry i, so input longer than 32767 characters would index past the
        // end of the table.
        for (int i = 0; i < str.length(); i++) {
            decoded[i] = (char) (decoded[i] + (chars[i] ^ decryptTable[i]));
        }
        return new String(decoded);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
