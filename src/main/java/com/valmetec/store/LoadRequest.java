/*
 * One queued load: the icon position and the target to notify.
 */
package com.valmetec.store;

final class LoadRequest {

    public int position;
    public DrawableTarget target;

    final ImageLoader owner;

    LoadRequest(ImageLoader owner) {
        this.owner = owner;
    }
}
