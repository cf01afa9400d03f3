/*
 * Takes over link taps in a TextView. On finger-up it finds the URLSpan under the touch and starts
 * an ACTION_VIEW intent for its URL itself, catching the case where no app can handle it. Every
 * other touch, and any finger-up that misses a link, goes to LinkMovementMethod unchanged.
 */
package com.valmetec.store;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Opens a tapped link with an ACTION_VIEW intent. When no app can open it, the message given to
 * create is shown as a toast.
 */
final class UrlMovementMethod extends LinkMovementMethod {

    private final String failureMessage;

    private UrlMovementMethod(String failureMessage) {
        this.failureMessage = failureMessage;
    }

    static UrlMovementMethod create(String failureMessage) {
        return new UrlMovementMethod(failureMessage);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Only finger-up opens a link; down and move events fall through to the superclass.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The character under the finger, as LinkMovementMethod finds it
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);

            URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
            // When spans overlap at the offset, only the first one returned is opened.
            if (links.length > 0) {
                try {
                    widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links[0].getURL())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(widget.getContext(), failureMessage, Toast.LENGTH_SHORT).show();
                }

                // The event is consumed even when the launch failed, so LinkMovementMethod does
                // not open the link a second time.
                return true;
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
