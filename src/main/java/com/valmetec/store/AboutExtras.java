/*
 * A hook called while the About dialog is built; it changes nothing.
 */
package com.valmetec.store;

/**
 * AboutDialogs calls this while it builds the dialog. This app adds nothing to the dialog.
 */
final class AboutExtras {

    static void prepare() {
        // Does nothing
    }
}
