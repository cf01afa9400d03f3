package com.valmetec.store;

/**
 * Holds no state. ItemSectionA, ItemSectionB and ItemSectionC extend it.
 */
class ItemSection {
}
