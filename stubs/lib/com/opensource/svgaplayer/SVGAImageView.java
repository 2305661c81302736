/*
 * STAND-IN for com.opensource.svgaplayer.SVGAImageView (SVGAPlayer library, not served by any registry
 * here). Written from the project's callers only; it is not the library's code.
 *
 * SVGA animations can't be rendered here: a plain ImageView that shows whatever image it is given.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
