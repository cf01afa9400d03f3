package com.valmetec.store;

/**
 * The extra layouts a screen can have. This app has none.
 */
enum LayoutMode {
    NONE
}
