/*
 * Final ItemSection subclass declaring no members beyond inherited ones.
 */
package com.valmetec.store;

public final class ItemSectionC extends ItemSection {
}
